package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

import java.util.List;

public class MessageLoader {

    private MessageRepository repository;

    public MessageLoader(MessageRepository repository) {
        this.repository = repository;
    }

    /**
     * Only the conversation id is passed to getMessagesOfType; no type is chosen here.
     */
    public io.reactivex.Single<List<Message2>> loadMessages(String conversationId) {
        return repository.getMessagesOfType(conversationId);
    }
}
