/*
 * Exposes a filtered view of a MessageEvent stream: observeActive passes on only the events whose
 * isAckReceived is true, using the shared OpenConversationFilter.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

public class ActiveConversationObserver {

    private final io.reactivex.Observable<MessageEvent> source;

    public ActiveConversationObserver(io.reactivex.Observable<MessageEvent> source) {
        this.source = source;
    }

    public io.reactivex.Observable<MessageEvent> observeActive() {
        return source.filter(OpenConversationFilter.getInstance());
    }
}
