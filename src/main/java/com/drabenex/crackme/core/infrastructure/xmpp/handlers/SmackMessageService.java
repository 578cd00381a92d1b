/*
 * Connects incoming XMPP traffic to RxJava subjects, and sends outgoing chat messages and delete
 * requests. start registers the custom extension providers and attaches the two packet listeners.
 * It then builds five chains over incomingStream that filter and map messages into the ack, badge,
 * message-event and delete-event subjects or into a consumer; the predicate classes call back into
 * the is... checks here. Nothing disposes these chains, so a second start subscribes a second set
 * and each incoming message is processed twice.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import android.util.Log;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;

import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.media2.MediaItem;
import com.drabenex.crackme.core.media2.EntryChange;
import com.drabenex.crackme.core.ui.state.DeleteActionState;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageNotifier;
import com.drabenex.crackme.core.conversation.ConversationPage;
import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;
import com.drabenex.crackme.core.infrastructure.messagedeletion.DeleteMessageIq;
import com.drabenex.crackme.core.infrastructure.xmpp.message.MessageFactory;
import com.drabenex.crackme.core.infrastructure.messaging.stanza.ChatPacketListener;
import com.drabenex.crackme.core.infrastructure.messaging.stanza.NormalPacketListener;
import com.drabenex.crackme.core.infrastructure.xmpp.providers.AckProvider;
import com.drabenex.crackme.core.infrastructure.xmpp.providers.ArchiveProvider;
import com.drabenex.crackme.core.infrastructure.xmpp.providers.EventProvider;
import com.drabenex.crackme.core.infrastructure.xmpp.providers.SenderProvider;
import com.drabenex.crackme.core.infrastructure.xmpp.providers.UnreadProvider;

public class SmackMessageService implements MessageNotifier {

    private final AbstractXMPPConnection connection;
    private final ChatPacketListener messageListener;
    private final NormalPacketListener eventListener;
    /**
     * Fed only by onMoreArrived; none of the chains built in start emits into it.
     */
    private final io.reactivex.subjects.PublishSubject<ConversationPage> moreSubject;
    private final io.reactivex.subjects.PublishSubject<MediaItem> ackSubject;
    private final io.reactivex.subjects.PublishSubject<MessageEvent> messageEvents;
    private final io.reactivex.subjects.PublishSubject<EntryChange> badges;
    private final io.reactivex.subjects.PublishSubject<DeleteActionState> deleteEvents;
    /**
     * Used only to send the delete-message IQ.
     */
    private final IqSender localStore;
    /**
     * Shared source of every chain; each bind method subscribes to it separately.
     */
    private final io.reactivex.Observable<StanzaEvent> incomingStream;

    public SmackMessageService(ChatPacketListener messageListener,
                               NormalPacketListener eventListener,
                               AbstractXMPPConnection connection,
                               io.reactivex.subjects.PublishSubject<ConversationPage> moreSubject,
                               io.reactivex.subjects.PublishSubject<MessageEvent> messageEvents,
                               io.reactivex.subjects.PublishSubject<MediaItem> ackSubject,
                               io.reactivex.subjects.PublishSubject<EntryChange> badges,
                               io.reactivex.subjects.PublishSubject<DeleteActionState> deleteEvents,
                               IqSender iqSender,
                               io.reactivex.Observable<StanzaEvent> incomingStream) {

        this.connection = connection;
        this.messageListener = messageListener;
        this.eventListener = eventListener;
        this.moreSubject = moreSubject;
        this.ackSubject = ackSubject;
        this.messageEvents = messageEvents;
        this.badges = badges;
        this.deleteEvents = deleteEvents;
        this.localStore = iqSender;
        this.incomingStream = incomingStream;
    }

    @Override
    public void start() {
        // ProviderManager registration is global in Smack and happens before the listeners are
        // added, so stanzas processed afterwards have these namespaces parsed by these providers.
        ProviderManager.addExtensionProvider("sender", "com:drabenex:sender", new SenderProvider());
        ProviderManager.addExtensionProvider("ack", "com:drabenex:ack", new AckProvider());
        ProviderManager.addExtensionProvider("badge", "com:drabenex:badge", new UnreadProvider());
        ProviderManager.addExtensionProvider("more", "com:drabenex:more", new ArchiveProvider());
        ProviderManager.addExtensionProvider("event", "com:drabenex:event", new EventProvider());

        connection.addAsyncStanzaListener(messageListener, messageListener.getFilter());
        connection.addAsyncStanzaListener(eventListener, eventListener.getFilter());

        // Chains that end in a subject forward any exception thrown in their filter or map as
        // onError, which terminates that subject for all of its observers.
        bindMoreSubject();
        bindAckSubject();
        bindBadges();
        bindMessageEvents();
        bindDeleteEvents();
    }

    /**
     * Chain for messages passed to HasEventPredicate, which tests for the event extension. It ends
     * in deleteEvents.
     */
    private void bindDeleteEvents() {
        incomingMessages()
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .filter(HasEventPredicate.create(this))
            .map(ChatStateMapper.getInstance())
            .subscribe(deleteEvents);
    }

    private void bindBadges() {
        // subscribeOn and observeOn both use the computation scheduler, so the filter, the map and
        // the badges observers run there rather than on the thread that emits into incomingStream.
        incomingMessages()
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .filter(ChatPredicate.of(this))
            .map(BadgeMessageMapper.getInstance())
            .subscribe(badges);
    }

    private void bindMessageEvents() {
        // Unlike the other chains, this one ends in the StateConsumer bound to this service
        // instead of in a subject.
        incomingMessages()
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .filter(ReceiptPredicate.of(this))
            .map(SenderMapper.getInstance())
            .subscribe(StateConsumer.of(this));
    }

    /**
     * Shared prefix of four chains; bindMoreSubject builds its own. Each call creates a new
     * Observable, so each caller subscribes to incomingStream on its own.
     */
    private io.reactivex.Observable<Message> incomingMessages() {
        return incomingStream
            .filter(ConnectedPredicate.getInstance())
            .map(ReceiptExtractor.getInstance());
    }

    private void bindAckSubject() {
        incomingMessages()
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .filter(HasAckPredicate.create(this))
            .map(ChatMessageFunction.getInstance())
            .subscribe(ackSubject);
    }

    private void bindMoreSubject() {
        // No scheduler is set here, so this chain runs on whatever thread incomingStream emits on.
        incomingStream.filter(IsAvailablePredicate.getInstance())
            .map(ExtractMessageFunction.getInstance())
            .filter(NonChatStatePredicate.create(this))
            .map(AckMessageMapper.getInstance())
            .filter(ReadyPredicate.getInstance())
            .map(ChatEventMapper.getInstance())
            .subscribe(messageEvents);
    }

    void onMoreArrived(final ConversationPage page) {
        // PublishSubject delivers the page synchronously, so moreSubject observers run on the
        // caller's thread.
        Log.d("RemotePage", "new has more arrived " + page.toString());
        moreSubject.onNext(page);
    }

    boolean isEvent(Message message) {
        // These checks test only whether an extension with the namespace is present, not its
        // content.
        return message.getExtension("com:drabenex:event") != null;
    }

    final boolean isMore(final Message message) {
        return message.getExtension("com:drabenex:more") != null;
    }

    final boolean isBadge(final Message message) {
        return message.getExtension("com:drabenex:badge") != null;
    }

    final boolean isAck(Message message) {
        return message.getExtension("com:drabenex:ack") != null;
    }

    @Override
    public void notifyMessage(Message2 message) {
        try {
            Log.d("SendMessage", "sending message " + message.toString());
            // When disconnected, the message is dropped after a debug log and the caller gets no
            // error.
            connection.sendStanza(MessageFactory.toMessage(message));
        } catch (SmackException.NotConnectedException e) {
            Log.d("SendMessage", "The message wasn't queueAndSend bc user is not connected " + message.toString());
        }
    }

    @Override
    public void sendDeleteMessage(String conversationId, String messageId) {
        // The conversation id becomes a JID on the configured domain, and the one message id is
        // passed for both time arguments.
        DeleteMessageIq iqPacket = DeleteMessageIq.create(toJid(conversationId), messageId, messageId);
        localStore.send(iqPacket);
    }

    private String toJid(String receiver) {
        // Same format as BadgeUpdateSender: receiver "c42" becomes "c42@" followed by
        // ServerConfig.getApiKey().
        return String.format("%s@%s", receiver, ServerConfig.getApiKey());
    }

    boolean isNotChatState(final Stanza message) {
        // True when the stanza has no XEP-0085 chat-state extension, which keeps typing
        // notifications out of bindMoreSubject.
        return message.getExtension("http://jabber.org/protocol/chatstates") == null;
    }
}
