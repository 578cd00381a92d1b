/*
 * Builds the RxJava subscriptions for conversation data. Most methods take one source held from
 * the constructor, subscribe on ioScheduler, deliver on mainScheduler, apply the shared singleton
 * filters and mappers, and return a Disposable that the caller keeps and disposes to stop
 * delivery. No mutable state is shared, so the methods can be called in any order, and each call
 * opens a new subscription.
 */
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

import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConversationInteractor {

    /**
     * Each source field feeds exactly one subscribe method and is read nowhere else.
     */
    private final ContactsLoader conversationService;
    private final AccountStateProvider messageRepository;
    private final ConnectedAccountProvider participantRepository;
    private final AuthStateProvider chatStateService;
    private final ConnectedStateProvider removalService;
    /**
     * These two are held streams rather than providers, so every call to their subscribe methods
     * subscribes to the same Observable instance again.
     */
    private final io.reactivex.Observable<ConversationEvent> conversationEvents;
    private final io.reactivex.Observable<Contact> contacts;
    /**
     * Both schedulers are used by every method except subscribeToTitle.
     */
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;
    private final UserNameProvider conversationStore;

    /**
     * Stores the ten dependencies without checks, so a null fails only when the method that uses
     * it runs.
     */
    public ConversationInteractor(ContactsLoader conversationService, AccountStateProvider messageRepository, ConnectedAccountProvider participantRepository, AuthStateProvider chatStateService, ConnectedStateProvider removalService, UserNameProvider conversationStore, io.reactivex.Observable<Contact> contacts, io.reactivex.Observable<ConversationEvent> conversationEvents, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.conversationService = conversationService;
        this.messageRepository = messageRepository;
        this.participantRepository = participantRepository;
        this.conversationStore = conversationStore;
        this.contacts = contacts;
        this.conversationEvents = conversationEvents;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
        this.chatStateService = chatStateService;
        this.removalService = removalService;
    }

    /**
     * Uses Schedulers.io() and AndroidSchedulers.mainThread() rather than the constructor's
     * schedulers. It passes no error consumer, so an error goes to RxJavaPlugins.onError.
     */
    public io.reactivex.disposables.Disposable subscribeToTitle(Consumer<String> titleConsumer) {
        return conversationStore.getNames()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(titleConsumer);
    }

    // Passes on only active events whose conversation is present.
    public io.reactivex.disposables.Disposable subscribeToConversation(Consumer<Conversation> conversationConsumer) {
        // The active check runs before getConversationsSubject is read, and the isPresent() filter runs
        // before get() is read. Neither accessor is reached for values dropped earlier, so keep this
        // order.
        return conversationEvents
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(ConversationActivePredicate.getInstance())
                .map(ParticipantsExtractor.getInstance())
                .filter(IsSettledPredicate.getInstance())
                .map(ValueExtractor.getInstance())
                .map(ConversationFromSummaryMapper.getInstance())
                .subscribe(conversationConsumer);
    }

    /**
     * The filter runs after observeOn, so HasPendingPredicate executes on mainScheduler, and
     * rejected events still make the scheduler hop.
     */
    public io.reactivex.disposables.Disposable subscribeToParticipants(Consumer<ConversationEvent> participantConsumer) {
        // Only "composing" chat states reach the consumer. Errors go to ListErrorLogger.
        return chatStateService.getChatStateEvents()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(HasPendingPredicate.getInstance())
                .subscribe(participantConsumer, ListErrorLogger.getInstance());
    }

    /**
     * Mirrors subscribeToParticipants over removalService's removed events with IsClosedPredicate,
     * whose filter likewise runs on mainScheduler.
     */
    public io.reactivex.disposables.Disposable subscribeToPresence(Consumer<ConversationEvent> participantConsumer) {
        // Only "paused" chat states reach the consumer. Errors go to
        // MessageErrorLogger, which has the same body as ListErrorLogger.
        return removalService.getRemovedEvents()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(IsClosedPredicate.getInstance())
                .subscribe(participantConsumer, MessageErrorLogger.getInstance());
    }

    // Hands the text to the consumer once a five-second timer has completed.
    public io.reactivex.disposables.Disposable acceptAfterDelay(String text, Consumer<String> consumer) {
        // Completable.timer counts down on RxJava's computation scheduler whatever subscribeOn
        // says, and observeOn moves completion to mainScheduler before MessageSendAction calls the
        // consumer. Disposing within five seconds cancels the timer, so the text is never
        // delivered.
        return io.reactivex.Completable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(MessageSendAction.create(consumer, text));
    }

    /**
     * An error from the source or from ConversationToDomain ends the stream and is printed by
     * ThrowableLogger.
     */
    public io.reactivex.disposables.Disposable subscribeToMessages(Consumer<Conversation> messagesConsumer) {
        return participantRepository.getConnectedAccounts()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .map(ConversationToDomain.getInstance())
                .subscribe(messagesConsumer, ThrowableLogger.getInstance());
    }

    /**
     * Same shape as subscribeToMessages but with ConversationFromEventMapper and no error
     * consumer, so a failure goes to RxJavaPlugins.onError.
     */
    public io.reactivex.disposables.Disposable subscribeToUpdates(Consumer<Conversation> updateConsumer) {
        return messageRepository.getAccounts()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .map(ConversationFromEventMapper.getInstance())
                .subscribe(updateConsumer);
    }

    /**
     * Contacts pass through without filtering or mapping, and only the scheduler hops are added.
     */
    public io.reactivex.disposables.Disposable subscribeToDeletions(Consumer<Contact> messageConsumer) {
        return contacts
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(messageConsumer);
    }

    // Flattens the loaded list, maps every entry and collects the results into one list.
    public io.reactivex.disposables.Disposable subscribeToConversationList(Consumer<List<Conversation>> listConsumer) {
        // toList emits only when the source completes. A load producing one list of three records
        // yields one list of three in source order, because concatMap keeps order, and an empty
        // list yields an empty list.
        return conversationService.loadContacts()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .toObservable()
                .concatMap(ListToObservable.getInstance())
                .map(ConversationFromRecordMapper.getInstance())
                .toList()
                .subscribe(listConsumer);
    }
}
