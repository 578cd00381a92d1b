/*
 * Reads a conversation's messages from a MessageRepository and attaches side work to both reads.
 * fetchMessages first runs a last-updated check that may call cache.update, then returns the range
 * query. loadCachedMessages passes each loaded list through ConversationCleaner.deleteAll before
 * emitting it. The cache and cleaner fields are package-visible so that ExpiryEvictor and
 * CachedMessagesMapper can reach them.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.mapping.SessionUpdater;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

import java.util.List;

public class CachedMessageRepository {

    private final MessageRepository repository;
    final SessionUpdater cache;
    final ConversationCleaner cleaner;

    public CachedMessageRepository(MessageRepository repository,
                                   SessionUpdater cache,
                                   ConversationCleaner cleaner) {
        this.repository = repository;
        this.cache = cache;
        this.cleaner = cleaner;
    }

    public io.reactivex.Single<List<Message2>>fetchMessages(String conversationId, String since, long timestamp) {
        // The check is only subscribed to here, and fetchMessages returns the range query whatever
        // ExpiryFilter decides.
        evictIfExpired(conversationId, timestamp);
        return repository.getMessagesInRange(conversationId, since);
    }

    private void evictIfExpired(String conversationId, long timestamp) {
        repository.getLastUpdatedAt(conversationId)
                .filter(ExpiryFilter.create(timestamp))
                .subscribe(ExpiryEvictor.create(this, conversationId));
    }

    public io.reactivex.Single<List<Message2>> loadCachedMessages(String conversationId) {
        return repository.getMessages(conversationId)
                .map(CachedMessagesMapper.create(this));
    }
}
