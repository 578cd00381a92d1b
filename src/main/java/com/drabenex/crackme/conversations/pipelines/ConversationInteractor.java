package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.mapping.AccountStateProvider;
import com.drabenex.crackme.core.mapping.AuthStateProvider;
import com.drabenex.crackme.core.mapping.ConnectedAccountProvider;
import com.drabenex.crackme.core.mapping.ConnectedStateProvider;
import com.drabenex.crackme.core.mapping.ContactsLoader;
import com.drabenex.crackme.core.mapping.UserNameProvider;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.f_2;
import io.b.t;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each chain is given ioScheduler first and mainScheduler second. Keep that order when adding a
 * chain.
 */
public class ConversationInteractor {

    private final ContactsLoader conversationService;
    private final AccountStateProvider messageRepository;
    private final ConnectedAccountProvider participantRepository;
    private final AuthStateProvider listRepository;
    private final ConnectedStateProvider presenceRepository;
    private final io.b.o<ConversationEvent> participantEvents;
    private final io.b.o<Contact> conversationEvents;
    private final t ioScheduler;
    private final t mainScheduler;
    private final UserNameProvider conversationStore;

    /**
     * ioScheduler and mainScheduler share a type, so swapping those arguments compiles silently.
     * The parameter order differs from the field order; match callers to the parameter list.
     */
    public ConversationInteractor(ContactsLoader conversationService, AccountStateProvider messageRepository, ConnectedAccountProvider participantRepository, AuthStateProvider listRepository, ConnectedStateProvider presenceRepository, UserNameProvider conversationStore, io.b.o<Contact> conversationEvents, io.b.o<ConversationEvent> participantEvents, t ioScheduler, t mainScheduler) {
        this.conversationService = conversationService;
        this.messageRepository = messageRepository;
        this.participantRepository = participantRepository;
        this.conversationStore = conversationStore;
        this.conversationEvents = conversationEvents;
        this.participantEvents = participantEvents;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
        this.listRepository = listRepository;
        this.presenceRepository = presenceRepository;
    }

    public io.b.b.b_2 subscribeToTitle(f_2<String> titleConsumer) {
        // Unlike the other chains, this one takes its schedulers from static calls rather than the
        // injected ones. Replacing ioScheduler or mainScheduler in a test therefore leaves it
        // untouched.
        return conversationStore.getNames()
                .b(io.b.i.a_2.b())
                .a(io.b.a.b.a_2.a())
                .c(titleConsumer);
    }

    // Passes on only active events whose conversation is present.
    public io.b.b.b_2 subscribeToConversation(f_2<Conversation> conversationConsumer) {
        // The active check runs before getConversationsSubject is read, and the c() filter runs
        // before b() is read. Neither accessor is reached for values dropped earlier, so keep this
        // order.
        return participantEvents
                .b(ioScheduler)
                .a(mainScheduler)
                .a(ConversationActivePredicate.getInstance())
                .f(ParticipantsExtractor.getInstance())
                .a(IsSettledPredicate.getInstance())
                .f(ValueExtractor.getInstance())
                .f(ConversationFromSummaryMapper.getInstance())
                .c(conversationConsumer);
    }

    public io.b.b.b_2 subscribeToParticipants(f_2<ConversationEvent> participantConsumer) {
        // Only events whose hasPending() is true reach the consumer. Errors go to ListErrorLogger.
        return listRepository.getReadyStates()
                .b(ioScheduler)
                .a(mainScheduler)
                .a(HasPendingPredicate.getInstance())
                .a(participantConsumer, ListErrorLogger.getInstance());
    }

    public io.b.b.b_2 subscribeToPresence(f_2<ConversationEvent> participantConsumer) {
        // Only events whose isClosed() is true reach the consumer. Errors go to
        // MessageErrorLogger, which has the same body as ListErrorLogger.
        return presenceRepository.getConnectedStates()
                .b(ioScheduler)
                .a(mainScheduler)
                .a(IsClosedPredicate.getInstance())
                .a(participantConsumer, MessageErrorLogger.getInstance());
    }

    // Hands the text to the consumer once a five-second timer has completed.
    public io.b.b.b_2 sendMessage(String text, f_2<String> pipelineExecutor) {
        // The text is bound into the action now, so the consumer receives this value after the
        // delay. 5 with SECONDS is 5000 ms.
        return io.b.b_2.a(5, TimeUnit.SECONDS)
                .b(ioScheduler)
                .a(mainScheduler)
                .d(MessageSendAction.create(pipelineExecutor, text));
    }

    public io.b.b.b_2 subscribeToMessages(f_2<Conversation> messagesConsumer) {
        // Each core conversation is converted to the model type before reaching the consumer.
        // Errors are passed to ThrowableLogger.
        return participantRepository.getConnectedAccounts()
                .b(ioScheduler)
                .a(mainScheduler)
                .f(ConversationToDomain.getInstance())
                .a(messagesConsumer, ThrowableLogger.getInstance());
    }

    public io.b.b.b_2 subscribeToUpdates(f_2<Conversation> updateConsumer) {
        // Same conversion as subscribeToMessages, but no error callback is given here.
        return messageRepository.getAccounts()
                .b(ioScheduler)
                .a(mainScheduler)
                .f(ConversationFromEventMapper.getInstance())
                .c(updateConsumer);
    }

    public io.b.b.b_2 subscribeToDeletions(f_2<Contact> messageConsumer) {
        // Contacts pass through with no filter and no mapping.
        return conversationEvents
                .b(ioScheduler)
                .a(mainScheduler)
                .c(messageConsumer);
    }

    // Flattens the loaded list, maps every entry and collects the results into one list.
    public io.b.b.b_2 subscribeToConversationList(f_2<List<Conversation>> listConsumer) {
        return conversationService.loadContacts()
                .b(ioScheduler)
                .a(mainScheduler)
                .f()
                .b(ListToObservable.getInstance())
                .f(ConversationFromRecordMapper.getInstance())
                .l()
                .e(listConsumer);
    }
}
