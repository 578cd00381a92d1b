/*
 * Exposes only the composing or paused chat-state events from the conversation event source,
 * passing each one through unchanged by filtering with ActivePredicate.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

public class AuthStateProvider {

    private final io.reactivex.Observable<ConversationEvent> source;

    public AuthStateProvider(io.reactivex.Observable<ConversationEvent> source) {
        this.source = source;
    }

    public io.reactivex.Observable<ConversationEvent> getChatStateEvents() {
        return source.filter(ActivePredicate.getInstance());
    }
}
