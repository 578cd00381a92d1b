package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.mapping.SessionUpdater;
import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageRepository;

import java.util.List;

public class CachedMessageRepository {

    private final MessageRepository repository;
    /**
     * Package-private so ExpiryEvictor and CachedMessagesMapper can reach them.
     */
    final SessionUpdater cache;
    final ConversationCleaner cleaner;

    public CachedMessageRepository(MessageRepository repository,
                                   SessionUpdater cache,
                                   ConversationCleaner cleaner) {
        this.repository = repository;
        this.cache = cache;
        this.cleaner = cleaner;
    }

    /**
     * The eviction check runs before the range query. timestamp is used only by that check; since
     * is passed through unchanged.
     */
    public io.b.u<List<Message>>fetchMessages(String conversationId, String since, long timestamp) {
        evictIfExpired(conversationId, timestamp);
        return repository.getMessagesInRange(conversationId, since);
    }

    /**
     * ExpiryFilter tests the last-updated value against timestamp; ExpiryEvictor then calls
     * cache.update for this conversation.
     */
    private void evictIfExpired(String conversationId, long timestamp) {
        repository.getLastUpdatedAt(conversationId)
                .a(ExpiryFilter.create(timestamp))
                .c(ExpiryEvictor.create(this, conversationId));
    }

    /**
     * CachedMessagesMapper runs ConversationCleaner.deleteAll on each loaded list before returning
     * the same list.
     */
    public io.b.u<List<Message>> loadCachedMessages(String conversationId) {
        return repository.getMessages(conversationId)
                .d(CachedMessagesMapper.create(this));
    }
}
