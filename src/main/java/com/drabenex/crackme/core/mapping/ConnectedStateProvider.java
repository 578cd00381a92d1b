/*
 * Exposes only the conversation-removed events from the source stream, passing each kept event
 * through unchanged.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

public class ConnectedStateProvider {

    private final io.reactivex.Observable<ConversationEvent> source;

    public ConnectedStateProvider(io.reactivex.Observable<ConversationEvent> source) {
        this.source = source;
    }

    public io.reactivex.Observable<ConversationEvent> getRemovedEvents() {
        return source.filter(ConnectedPredicate.getInstance());
    }
}
