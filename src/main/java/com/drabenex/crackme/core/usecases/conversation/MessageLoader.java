/*
 * Loads a conversation's media messages as a Single, delegating directly to
 * MessageRepository.getMediaMessages with the given conversation id and no extra processing.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

import java.util.List;

public class MessageLoader {

    private MessageRepository repository;

    public MessageLoader(MessageRepository repository) {
        this.repository = repository;
    }

    public io.reactivex.Single<List<Message2>> loadMessages(String conversationId) {
        return repository.getMediaMessages(conversationId);
    }
}
