package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

public class ConversationMessagesProvider {

    private final io.reactivex.Observable<MessageEvent> source;

    public ConversationMessagesProvider(io.reactivex.Observable<MessageEvent> source) {
        this.source = source;
    }

    /**
     * Keeps events whose isNewMessage is true and maps each one to its Message2 through
     * MessageValueMapper.
     */
    public io.reactivex.Observable<Message2> observeMessages() {
        return source
                .filter(ReadyMessageFilter.getInstance())
                .map(MessageValueMapper.getInstance());
    }
}
