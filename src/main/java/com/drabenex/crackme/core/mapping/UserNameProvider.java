/*
 * Emits the conversation id of each conversation-removed event from the source, using
 * ReadyStatePredicate to filter and NameMapper to map.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

public class UserNameProvider {

    private final io.reactivex.Observable<ConversationEvent> source;

    public UserNameProvider(io.reactivex.Observable<ConversationEvent> source) {
        this.source = source;
    }

    public io.reactivex.Observable<String> getNames() {
        return source.filter(ReadyStatePredicate.getInstance())
                .map(NameMapper.getInstance());
    }
}
