package com.drabenex.crackme.chat.messages;

import com.c.a.a.a_2;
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

import io.b.b.b_2;
import io.b.d.f_2;
import io.b.d.i_2;
import io.b.o;
import io.b.t;
import io.b.u;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatRepository {

    private final ConversationMessagesProvider messageService;
    private final UploadTracker conversationService;
    private final ConnectedStateProvider typingService;
    private ConnectedAccountProvider cacheService;
    private final t ioScheduler;
    private final t mainScheduler;
    private final ContactsFetcher chatStore;
    private final ContactSearchRepository conversationStore;
    private final ActiveConversationObserver contactService;
    private final MessageObserver blockService;
    private final AuthStateProvider inboxService;
    private final CachedMessageRepository historyService;
    private final o<Contact> pendingMessages;
    private final o<AudioPlayerEvent> conversationsStream;
    private final o<AudioViewEvent> conversationUpdates;
    private final UserNameProvider readService;
    private final ConversationIdProvider searchService;
    private final ContactNameProvider deleteService;
    private final SyncCommandFactory reportService;

    /**
     * mainScheduler and ioScheduler share type t, so swapping them at a call site still compiles.
     * Keep main before io. Every other argument has a distinct type.
     */
    public ChatRepository(CachedMessageRepository historyService,
                          ConversationMessagesProvider messageService,
                          ContactsFetcher chatStore,
                          ContactSearchRepository conversationStore,
                          ActiveConversationObserver contactService,
                          MessageObserver blockService,
                          UploadTracker conversationService,
                          AuthStateProvider inboxService,
                          ConnectedStateProvider typingService,
                          ConnectedAccountProvider cacheService,
                          t mainScheduler,
                          t ioScheduler,
                          o<AudioPlayerEvent> conversationsStream,
                          o<AudioViewEvent> conversationUpdates,
                          o<Contact> pendingMessages,
                          UserNameProvider readService,
                          ConversationIdProvider searchService,
                          ContactNameProvider deleteService,
                          SyncCommandFactory reportService
    ) {
        this.messageService = messageService;
        this.conversationService = conversationService;
        this.typingService = typingService;
        this.cacheService = cacheService;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.chatStore = chatStore;
        this.conversationStore = conversationStore;
        this.contactService = contactService;
        this.blockService = blockService;
        this.inboxService = inboxService;
        this.historyService = historyService;
        this.conversationsStream = conversationsStream;
        this.conversationUpdates = conversationUpdates;
        this.pendingMessages = pendingMessages;
        this.readService = readService;
        this.searchService = searchService;
        this.deleteService = deleteService;
        this.reportService = reportService;
    }

    /**
     * Only ioScheduler is applied here, since no callback is passed that would need mainScheduler.
     */
    public b_2 sendMessage(String chatId, String text) {
        return reportService
                .create(chatId, text)
                .b(ioScheduler)
                .b();
    }

    public b_2 deleteMessage(String chatId, f_2<String> consumer) {
        return deleteService
                .get(chatId)
                .b(ioScheduler)
                .a(mainScheduler)
                .c(consumer);
    }

    public b_2 loadConversations(f_2<Conversation> consumer,
                                       f_2<Throwable> error) {
        return cacheService.observe()
                .b(ioScheduler)
                .a(mainScheduler)
                .f(Conversation::from)
                .a(consumer, error);
    }

    // Reports upload progress per message id and emits the message once the event is completed.
    public b_2 downloadMedia(String chatId, a_2<String, String> progress, f_2<ChatMessage> error) {
        return conversationService
                .track(chatId)
                .b(ioScheduler)
                .a(mainScheduler)
                .c(event -> {
                    // Progress is reported before the completion check. A completed event that
                    // also carries a percentage therefore calls progress first and then the
                    // completion callback. Progress is keyed by the message id, not by chatId.
                    event.getExtra("MEDIA_PERCENTAGE_UPDATE_EXTRA_KEY").b(p -> progress.a(event.getMessage().getId(), p));
                    // Although named error, this callback receives the mapped message of each
                    // completed event.
                    if (event.isCompleted())
                        error.a(ChatMessage.from(event.getMessage()));
                });
    }

    // Runs the given action on the main scheduler after five seconds.
    public b_2 runDelayed(Runnable r) {
        return io.b.b_2.a(5L, TimeUnit.SECONDS)
                .b(ioScheduler)
                .a(mainScheduler)
                .d(r::run);
    }

    public b_2 observeMessages(f_2<AudioPlayerEvent> consumer) {
        return conversationsStream
                .b(ioScheduler)
                .a(mainScheduler)
                .c(consumer);
    }

    public b_2 observeUnreadMessages(f_2<AudioPlayerEvent> consumer) {
        return conversationsStream
                .b(ioScheduler)
                .a(mainScheduler)
                .a(e -> !e.isFinished())
                .c(consumer);
    }

    public b_2 observeConversations(f_2<AudioViewEvent> consumer) {
        return conversationUpdates
                .b(ioScheduler)
                .a(mainScheduler)
                .c(consumer);
    }

    public b_2 searchMessages(String chatId, f_2<String> consumer) {
        return readService
                .observe()
                .b(ioScheduler)
                .a(mainScheduler)
                .a(s -> s.equals(chatId))
                .c(consumer);
    }

    public b_2 fetchUserId(String username, f_2<String> consumer) {
        return searchService
                .get(username)
                .b(ioScheduler)
                .a(mainScheduler)
                .c(consumer);
    }

    public b_2 loadFilteredMessages(String chatId, f_2<ChatMessage> consumer, i_2<Message2> filter) {
        return messageService
                .observe()
                .b(ioScheduler)
                .a(mainScheduler)
                .a(message -> message.belongsTo(chatId))
                .a(filter)
                .f(ChatMessage::from)
                .c(consumer);
    }

    public b_2 editMessage(String chatId, a_2<String, ChatMessage> localExtra) {
        return contactService
                .observe()
                .b(ioScheduler)
                .a(mainScheduler)
                .a(e -> e.getMessage().belongsTo(chatId))
                .c(e -> storeLocalId(e, localExtra));
    }

    public b_2 resendMessage(String chatId, f_2<ChatMessage> onNext) {
        return blockService
                .observe()
                .b(ioScheduler)
                .a(mainScheduler)
                .a(message -> message.belongsTo(chatId))
                .f(ChatMessage::from)
                .c(onNext);
    }

    /**
     * The consumer gets the PREVIOUS_LOCAL_ID extra as its first argument, paired with the current
     * message, so callers can match an earlier local id to the stored message.
     */
    private void storeLocalId(MessageEvent e, a_2<String, ChatMessage> consumer) {
        e
                .getExtra("PREVIOUS_LOCAL_ID")
                .a(m -> consumer.a(m, ChatMessage.from(e.getMessage())));
    }

    public b_2 forwardMessage(String contactId, f_2<Conversation> consumer) {
        return chatStore
                .fetch(contactId)
                .b(ioScheduler)
                .a(mainScheduler)
                .c(Conversation::from)
                .c(consumer);
    }

    public b_2 shareMessage(Contact contact, f_2<Conversation> consumer) {
        return conversationStore
                .search(contact)
                .b(ioScheduler)
                .a(mainScheduler)
                .d(Conversation::from)
                .e(consumer);
    }

    public b_2 reportMessage(String chatId, f_2<ConversationEvent> consumer) {
        return inboxService
                .observe()
                .b(ioScheduler)
                .a(mainScheduler)
                .a(ConversationEvent::isAuthEvent)
                .a(e -> e.getConversationId().equals(chatId))
                .c(consumer);
    }

    public b_2 pinMessage(String chatId, f_2<ConversationEvent> consumer) {
        return typingService
                .observe()
                .b(ioScheduler)
                .a(mainScheduler)
                .a(ConversationEvent::isConnectionEvent)
                .a(event -> event.getConversationId().equals(chatId))
                .c(consumer);
    }

    public b_2 loadHistory(String chatId, f_2<List<ChatMessage>> consumer) {
        return subscribeMessages(historyService.getMessages(chatId), consumer);
    }

    public b_2 loadHistoryPage(String chatId,
                                     String prevCursor,
                                     int maxAmount,
                                     f_2<List<ChatMessage>> consumer) {
        // prevCursor and maxAmount are passed through unchecked. Any range handling for maxAmount
        // is left to historyService.
        return subscribeMessages(historyService.getMessages(chatId, prevCursor, maxAmount), consumer);
    }

    public b_2 observeReadReceipts(f_2<Contact> consumer) {
        return pendingMessages
                .b(ioScheduler)
                .a(mainScheduler)
                .c(consumer);
    }

    // Flattens the loaded list, maps each message and collects the results back into a list.
    private b_2 subscribeMessages(u<List<Message2>> observable, f_2<List<ChatMessage>> consumer) {
        return observable
                .b(ioScheduler)
                .a(mainScheduler)
                .f()
                .b(o::a)
                .f(ChatMessage::from)
                .l()
                .e(consumer);
    }

}
