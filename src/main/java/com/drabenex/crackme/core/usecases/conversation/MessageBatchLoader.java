/*
 * Loads the messages for a list of ids as one Single by delegating straight to
 * MessageRepository.getMessagesByIds, with no filtering, caching or ordering of its own.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

import java.util.List;

public class MessageBatchLoader {

    private final MessageRepository repository;

    public MessageBatchLoader(MessageRepository repository) {
        this.repository = repository;
    }

    public io.reactivex.Single<List<Message2>> loadMessages(List<String> ids) {
        return repository.getMessagesByIds(ids);
    }
}
