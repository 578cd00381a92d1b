/*
 * Wraps injected reactive providers and event streams behind callback-style methods for a chat
 * screen, so callers pass plain consumers and get back a Disposable that cancels the subscription.
 * Nearly every method follows one pattern: take a source, subscribe it on the io scheduler, move
 * delivery to the main scheduler with observeOn, then filter by the chat id and map message DTOs
 * to ChatMessage or results to Conversation before calling the consumer. Because observeOn comes
 * before filter and map, that filtering and mapping runs on the main scheduler, not on io. The
 * class keeps no state between calls beyond its collaborators, so methods can be called in any
 * order, and each call starts an independent subscription.
 */
package com.drabenex.crackme.chat.messages;

import com.annimon.stream.function.BiConsumer;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.media.UploadTracker;
import com.drabenex.crackme.core.usecases.conversation.ActiveConversationObserver;
import com.drabenex.crackme.core.usecases.conversation.CachedMessageRepository;
import com.drabenex.crackme.core.usecases.conversation.ConversationIdProvider;
import com.drabenex.crackme.core.usecases.conversation.ConversationMessagesProvider;
import com.drabenex.crackme.core.usecases.conversation.MessageObserver;
import com.drabenex.crackme.core.mapping.AuthStateProvider;
import com.drabenex.crackme.core.mapping.ConnectedAccountProvider;
import com.drabenex.crackme.core.mapping.ConnectedStateProvider;
import com.drabenex.crackme.core.mapping.ContactNameProvider;
import com.drabenex.crackme.core.mapping.ContactSearchRepository;
import com.drabenex.crackme.core.mapping.ContactsFetcher;
import com.drabenex.crackme.core.mapping.SyncCommandFactory;
import com.drabenex.crackme.core.mapping.UserNameProvider;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.audio.AudioViewEvent;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatRepository {

    private final ConversationMessagesProvider messageService;
    private final UploadTracker conversationService;
    private final ConnectedStateProvider removalService;
    /**
     * Unlike the other fields this one is not final, though nothing in this class reassigns it
     * after the constructor.
     */
    private ConnectedAccountProvider cacheService;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;
    private final ContactsFetcher chatStore;
    private final ContactSearchRepository conversationStore;
    private final ActiveConversationObserver contactService;
    private final MessageObserver blockService;
    private final AuthStateProvider chatStateService;
    private final CachedMessageRepository historyService;
    private final Observable<Contact> pendingMessages;
    /**
     * Feeds two methods: observeAudioPlayerEvents passes every event through, while
     * observeUnreadMessages drops those whose isAudioFinishPlaying is true; each call subscribes
     * to this stream separately.
     */
    private final Observable<AudioPlayerEvent> conversationsStream;
    private final Observable<AudioViewEvent> conversationUpdates;
    private final UserNameProvider readService;
    private final ConversationIdProvider searchService;
    private final ContactNameProvider eventDataReader;
    private final SyncCommandFactory eventDataWriter;

    /**
     * mainScheduler and ioScheduler share type Scheduler, so swapping them at a call site still compiles.
     * Keep main before io. Every other argument has a distinct type.
     */
    public ChatRepository(CachedMessageRepository historyService,
                          ConversationMessagesProvider messageService,
                          ContactsFetcher chatStore,
                          ContactSearchRepository conversationStore,
                          ActiveConversationObserver contactService,
                          MessageObserver blockService,
                          UploadTracker conversationService,
                          AuthStateProvider chatStateService,
                          ConnectedStateProvider removalService,
                          ConnectedAccountProvider cacheService,
                          Scheduler mainScheduler,
                          Scheduler ioScheduler,
                          Observable<AudioPlayerEvent> conversationsStream,
                          Observable<AudioViewEvent> conversationUpdates,
                          Observable<Contact> pendingMessages,
                          UserNameProvider readService,
                          ConversationIdProvider searchService,
                          ContactNameProvider eventDataReader,
                          SyncCommandFactory eventDataWriter
    ) {
        // Fields are assigned by name, so their order here need not follow the parameter order; no
        // argument is checked, so a null one fails only when a method that uses it is called.
        this.messageService = messageService;
        this.conversationService = conversationService;
        this.removalService = removalService;
        this.cacheService = cacheService;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.chatStore = chatStore;
        this.conversationStore = conversationStore;
        this.contactService = contactService;
        this.blockService = blockService;
        this.chatStateService = chatStateService;
        this.historyService = historyService;
        this.conversationsStream = conversationsStream;
        this.conversationUpdates = conversationUpdates;
        this.pendingMessages = pendingMessages;
        this.readService = readService;
        this.searchService = searchService;
        this.eventDataReader = eventDataReader;
        this.eventDataWriter = eventDataWriter;
    }

    /**
     * The write is subscribed on io with no observeOn and no callbacks, so the caller is not told
     * when it finishes; the returned Disposable can still cancel it.
     */
    public Disposable storeEventData(String chatId, String text) {
        return eventDataWriter
                .create(chatId, text)
                .subscribeOn(ioScheduler)
                .subscribe();
    }

    /**
     * The consumer gets whatever getNameOrEmpty emits for chatId, delivered on the main scheduler.
     */
    public Disposable loadEventData(String chatId, Consumer<String> consumer) {
        return eventDataReader
                .getNameOrEmpty(chatId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(consumer);
    }

    /**
     * Each connected-account result is turned into a Conversation by Conversation::create on the
     * main scheduler, after observeOn; a failure in the source or in create reaches error rather
     * than consumer.
     */
    public Disposable loadConversations(Consumer<Conversation> consumer,
                                       Consumer<Throwable> error) {
        return cacheService.getConnectedAccounts()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .map(Conversation::create)
                .subscribe(consumer, error);
    }

    // Reports upload progress per message id and emits the message once the event is completed.
    public Disposable observeMediaProgress(String chatId, BiConsumer<String, String> progress, Consumer<ChatMessage> completed) {
        return conversationService
                .observeMedia(chatId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(event -> {
                    // An event can both carry a percentage and be terminal; progress is then
                    // reported first and completed second, both keyed to the message the event
                    // carries.
                    event.getExtra("MEDIA_PERCENTAGE_UPDATE_EXTRA_KEY").executeIfPresent(p -> progress.accept(event.getMessage().getId(), p));
                    if (event.isMediaTerminal())
                        completed.accept(ChatMessage.fromDto(event.getMessage()));
                });
    }

    // Runs the given action on the main scheduler after five seconds.
    public Disposable runDelayed(Runnable r) {
        // The timer is created without a scheduler, so RxJava runs the five-second wait on its
        // computation scheduler; observeOn then hands r to the main scheduler, and disposing the
        // result before the wait ends means r never runs.
        return io.reactivex.Completable.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(r::run);
    }

    public Disposable observeAudioPlayerEvents(Consumer<AudioPlayerEvent> consumer) {
        return conversationsStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(consumer);
    }

    public Disposable observeUnreadMessages(Consumer<AudioPlayerEvent> consumer) {
        return conversationsStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(e -> !e.isAudioFinishPlaying())
                .subscribe(consumer);
    }

    public Disposable observeAudioViewEvents(Consumer<AudioViewEvent> consumer) {
        return conversationUpdates
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(consumer);
    }

    /**
     * Names are compared with chatId using equals, so every value consumer receives is equal to
     * chatId, once per matching emission.
     */
    public Disposable searchMessages(String chatId, Consumer<String> consumer) {
        return readService
                .getNames()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(s -> s.equals(chatId))
                .subscribe(consumer);
    }

    /**
     * chatId is passed to observeId unchanged, and every emitted id is forwarded on the main
     * scheduler with no further filtering here.
     */
    public Disposable observeRemovedMessages(String chatId, Consumer<String> consumer) {
        return searchService
                .observeId(chatId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(consumer);
    }

    /**
     * The conversation filter runs before the caller's predicate, so filter only sees Message2
     * values already in chatId; both checks see the raw DTO, while consumer gets the mapped
     * ChatMessage.
     */
    public Disposable loadFilteredMessages(String chatId, Consumer<ChatMessage> consumer, Predicate<Message2> filter) {
        return messageService
                .observeMessages()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(message -> message.isInConversation(chatId))
                .filter(filter)
                .map(ChatMessage::fromDto)
                .subscribe(consumer);
    }

    /**
     * Events from other conversations are dropped first; storeLocalId then skips events that carry
     * no PREVIOUS_LOCAL_ID extra, so localExtra fires only for messages that had one.
     */
    public Disposable observeAckedMessages(String chatId, BiConsumer<String, ChatMessage> localExtra) {
        return contactService
                .observeActive()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(e -> e.getMessage().isInConversation(chatId))
                .subscribe(e -> storeLocalId(e, localExtra));
    }

    /**
     * Same shape as loadFilteredMessages without the caller's predicate: only messages in chatId,
     * mapped to ChatMessage, reach onNext.
     */
    public Disposable observeNewAckMessages(String chatId, Consumer<ChatMessage> onNext) {
        return blockService
                .observeMessages()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(message -> message.isInConversation(chatId))
                .map(ChatMessage::fromDto)
                .subscribe(onNext);
    }

    /**
     * For example, an event whose PREVIOUS_LOCAL_ID extra holds a value yields
     * consumer.accept(thatValue, mappedMessage); the message is only mapped when the extra is
     * present.
     */
    private void storeLocalId(MessageEvent e, BiConsumer<String, ChatMessage> consumer) {
        e
                .getExtra("PREVIOUS_LOCAL_ID")
                .ifPresent(m -> consumer.accept(m, ChatMessage.fromDto(e.getMessage())));
    }

    /**
     * contactId is handed to fetchContactsByName as the name argument, and each result becomes a
     * Conversation via Conversation::create on the main scheduler.
     */
    public Disposable forwardMessage(String contactId, Consumer<Conversation> consumer) {
        return chatStore
                .fetchContactsByName(contactId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .map(Conversation::create)
                .subscribe(consumer);
    }

    /**
     * Each search result for contact is wrapped by Conversation::create on the main scheduler
     * before consumer sees it.
     */
    public Disposable shareMessage(Contact contact, Consumer<Conversation> consumer) {
        return conversationStore
                .search(contact)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .map(Conversation::create)
                .subscribe(consumer);
    }

    /**
     * Chat state events from every conversation arrive here; only those whose getConversationId
     * equals chatId reach consumer.
     */
    public Disposable observeChatStates(String chatId, Consumer<ConversationEvent> consumer) {
        return chatStateService
                .getChatStateEvents()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(e -> e.getConversationId().equals(chatId))
                .subscribe(consumer);
    }

    /**
     * Mirrors observeChatStates over removal events: the filter compares each event's own
     * conversation id with chatId.
     */
    public Disposable observeConversationRemovals(String chatId, Consumer<ConversationEvent> consumer) {
        return removalService
                .getRemovedEvents()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .filter(event -> event.getConversationId().equals(chatId))
                .subscribe(consumer);
    }

    /**
     * Returns the cached messages for chatId as one list; subscribeMessages does the mapping.
     */
    public Disposable loadHistory(String chatId, Consumer<List<ChatMessage>> consumer) {
        return subscribeMessages(historyService.loadCachedMessages(chatId), consumer);
    }

    /**
     * prevCursor and maxAmount go to fetchMessages unchanged, so any paging rules belong to that
     * call, and the page arrives as one mapped list.
     */
    public Disposable loadHistoryPage(String chatId,
                                     String prevCursor,
                                     int maxAmount,
                                     Consumer<List<ChatMessage>> consumer) {
        return subscribeMessages(historyService.fetchMessages(chatId, prevCursor, maxAmount), consumer);
    }

    /**
     * Passes every Contact from the pendingMessages stream through unfiltered, on the main
     * scheduler.
     */
    public Disposable observeReadReceipts(Consumer<Contact> consumer) {
        return pendingMessages
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(consumer);
    }

    // Flattens the loaded list, maps each message and collects the results back into a list.
    private Disposable subscribeMessages(Single<List<Message2>> observable, Consumer<List<ChatMessage>> consumer) {
        // Since observeOn precedes toObservable, the flattening and mapping run on the main
        // scheduler; toList emits once after the source completes, so an empty loaded list gives
        // consumer an empty list, and concatMap keeps the original message order.
        return observable
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .toObservable()
                .concatMap(Observable::fromIterable)
                .map(ChatMessage::fromDto)
                .toList()
                .subscribe(consumer);
    }

}
