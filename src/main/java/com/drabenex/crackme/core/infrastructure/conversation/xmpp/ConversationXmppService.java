/*
 * Conversation sync over XMPP. start registers IQ providers for conversation, history and deletion
 * stanzas, attaches the listeners to the connection, and wires their output into the shared
 * subjects. Outgoing create, query, delete and history-range requests go through the IqSender held
 * in context, which ConversationRetrievalOnSubscribe also reads. Conversation responses flow
 * through buildConversation into conversationRequests as new-conversation events. History results
 * flow from responses into events as DeletionEvents. Replies that arrive before start reach no
 * listener.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import android.util.Log;

import com.drabenex.crackme.core.auth.LoginUseCase;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.conversation.DeletionEvent;
import com.drabenex.crackme.core.chat.sync.ConversationSyncer;
import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.infrastructure.iq.IqRepository;
import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;
import com.drabenex.crackme.core.infrastructure.conversation.ConversationRequestFactory;
import com.drabenex.crackme.core.infrastructure.conversation.GroupConversationResultProvider;
import com.drabenex.crackme.core.infrastructure.conversation.SingleConversationResultProvider;
import com.drabenex.crackme.core.infrastructure.messagedeletion.DeletionListener;
import com.drabenex.crackme.core.infrastructure.messagedeletion.provider.DeletedIqProvider;
import com.drabenex.crackme.core.util.IdGenerator;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.provider.ProviderManager;

public class ConversationXmppService implements ConversationSyncer {
    private final AbstractXMPPConnection connection;
    /**
     * Package-private so that ConversationRetrievalOnSubscribe can send through it.
     */
    final IqSender context;
    private final ConversationResponseListener responseListener;
    private final DeleteConversationResultListener deleteListener;
    private final HistoryResponseListener historyListener;
    private final DeletionListener deletedMessageListener;
    private final io.reactivex.subjects.PublishSubject<ConversationEvent> conversationRequests;
    /**
     * start keeps only the history-ok events from this stream.
     */
    private final io.reactivex.Observable<StanzaEvent> responses;
    private final io.reactivex.subjects.PublishSubject<DeletionEvent> events;
    private final LoginUseCase conversationRepository;
    private final IqRepository conversationCache;

    public ConversationXmppService(AbstractXMPPConnection connection,
                                   IqSender context,
                                   ConversationResponseListener responseListener,
                                   DeleteConversationResultListener deleteListener,
                                   HistoryResponseListener historyListener,
                                   DeletionListener deletedMessageListener,
                                   io.reactivex.subjects.PublishSubject<ConversationEvent> conversationRequests,
                                   io.reactivex.Observable<StanzaEvent> responses,
                                   io.reactivex.subjects.PublishSubject<DeletionEvent> events,
                                   LoginUseCase conversationRepository,
                                   IqRepository conversationCache) {
        this.connection = connection;
        this.context = context;
        this.responseListener = responseListener;
        this.deleteListener = deleteListener;
        this.historyListener = historyListener;
        this.deletedMessageListener = deletedMessageListener;
        this.conversationRequests = conversationRequests;
        this.responses = responses;
        this.events = events;
        this.conversationRepository = conversationRepository;
        this.conversationCache = conversationCache;
    }

    @Override
    public io.reactivex.Completable syncConversation(Conversation command) {
        // Nothing is sent until the Completable is subscribed, and each subscription sends a new
        // request.
        return io.reactivex.Completable.create(ConversationRetrievalOnSubscribe.create(this, command));
    }

    @Override
    public void start() {
        // ProviderManager registers providers globally, keyed by element name and namespace. The
        // two query providers coexist because their namespaces differ. Incoming IQs are only
        // parsed into these classes once the providers are registered, and the listeners'
        // instanceof filters depend on that parsing.
        ProviderManager.addIQProvider("conversation", "com:drabenex:conversation", new ConversationRequestFactory());
        ProviderManager.addIQProvider("query", "drabenex:iq:history", new GroupConversationResultProvider());
        ProviderManager.addIQProvider("query", "com:drabenex:conversation", new SingleConversationResultProvider());
        ProviderManager.addIQProvider("deleted", "com:drabenex:message", new DeletedIqProvider());

        // These are asynchronous listeners, so handle and the subjects fed from it may run on
        // Smack's executor threads rather than the reading thread.
        connection.addAsyncStanzaListener(responseListener, responseListener.getFilter());
        connection.addAsyncStanzaListener(historyListener, historyListener.getFilter());

        connection.addAsyncStanzaListener(deleteListener, deleteListener.getFilter());
        connection.addAsyncStanzaListener(deletedMessageListener, deletedMessageListener.getFilter());

        // Each conversation response becomes a Single from buildConversation. toMaybe plus
        // onErrorComplete drops a response whose build fails instead of ending the whole stream.
        // flatMapMaybe lets builds finish in any order. conversationRequests is subscribed as an
        // observer, so a terminal event here would terminate that subject too.
        responseListener.getResponses()
                .flatMapMaybe(iq -> ((io.reactivex.Single<Conversation>) SingleConversationFunction.create(this).apply(iq))
                        .toMaybe()
                        .onErrorComplete())
                .map(ToIdFunction.getInstance())
                .subscribe(conversationRequests);

        // For each history-ok event, the stanza is cast to HistoryIq and turned into a
        // DeletionEvent made of its conversation id and stanza id.
        final io.reactivex.Observable<DeletionEvent> deletions = responses
                .filter(IsReadyPredicate.getInstance())
                .map(HistoryExtractor.getInstance())
                .map(HistoryToEventFunction.getInstance());
        // Forwarding through a Consumer, rather than subscribing the subject, means only onNext
        // reaches events. An error in this chain goes to RxJava's global error handler instead.
        deletions.subscribe(SubjectForwarder.create(events));
    }

    // Resolves each user of the stanza to a participant and folds them into the conversation being built.
    io.reactivex.Single<Conversation> buildConversation(ConversationIq iq) {
        ConversationBuilder builder = new ConversationBuilder();
        builder.setConversationId(iq.getId());
        // Any other type string, such as a query's N/A, calls neither single nor group.
        if ("SINGLE".equals(iq.getConversationType())) {
            builder.single();
        } else if ("GROUP".equals(iq.getConversationType())) {
            builder.group();
        }
        // Each user id is looked up through ConversationLookup, and a user whose lookup comes back
        // empty adds no participant. For example, with users [a, b] where only a resolves, the
        // conversation gets one participant.
        io.reactivex.Observable users = io.reactivex.Observable.fromIterable(iq.getUsers()).map(StringConverter.getInstance());
        // A reduce with a seed always emits, so a conversation with no resolved users still
        // builds, with zero participants. A failing lookup fails the Single, and start swallows
        // that failure.
        return users.flatMapMaybe(ConversationLookup.create(conversationRepository))
                .map(ToConversationFunction.getInstance())
                .reduce(builder, ConversationCombiner.getInstance())
                .map(ResultExtractor.getInstance());
    }

    @Override
    public void requestConversation(final String conversationId) {
        final ConversationIq request = ConversationQueryIq.create(conversationId);
        // If context reports this query as already stored, nothing is sent. The query's equality
        // rests on the id alone.
        if (!context.isStoredIq(request)) {
            Log.d("ConversationXmppService", "retrieving a conversation " + conversationId);
            context.send(request);
        }
    }

    @Override
    public void sendDeleteConversation(String conversationId) {
        // Addressed to the conversation id at the configured API key domain, with a freshly
        // generated stanza id.
        final DeleteConversationIq iq = DeleteConversationIq.create(toJid(conversationId), IdGenerator.generate());
        context.send(iq);
    }

    @Override
    public void syncRange(String conversationId, long tail, long head, String idOfQuery) {
        Log.d("Page", "retrieveHistory for " + conversationId + " tail " + tail);
        // createQuery takes tail before head, which matches this method's parameter order. For
        // example, tail 100 and head 200 are written as tail and head children with the text 100
        // and 200.
        final HistoryIq iq = HistoryIq.createQuery(conversationId, String.valueOf(tail), String.valueOf(head));
        // IQ results echo the request's stanza id, and HistoryToEventFunction copies that id into
        // the DeletionEvent. This ties the event to the caller's idOfQuery.
        iq.setStanzaId(idOfQuery);
        context.send(iq);
    }

    @Override
    public boolean isSynced(String conversationId) {
        // Answered from conversationCache alone, with no network traffic.
        return conversationCache.isSent(conversationId);
    }

    @Override
    public boolean hasSyncedRange(String conversationId, long head, long tail) {
        // Returns whatever markSent reports for the range. The parameter order here is head then
        // tail, whereas syncRange takes tail then head.
        return conversationCache.markSent(conversationId, head, tail);
    }

    @Override
    public void removeConversation(String conversationId) {
        // Only clears cached sync state. Unlike sendDeleteConversation, it sends nothing to the
        // server.
        conversationCache.deleteStanza(conversationId);
    }

    private String toJid(String conversationId) {
        // For example, conversation id c1 with API key k gives c1@k.
        return String.format("%s@%s", conversationId, ServerConfig.getApiKey());
    }
}
