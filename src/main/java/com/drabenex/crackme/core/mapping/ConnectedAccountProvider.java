/*
 * Turns the conversation event stream into conversations for new-message and new-conversation
 * events. Each kept event maps to the Optional from getConversationsSubject. Empty ones are
 * dropped and the rest are unwrapped, so the output never carries an empty Optional.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;

public class ConnectedAccountProvider {

    private final io.reactivex.Observable<ConversationEvent> source;

    public ConnectedAccountProvider(io.reactivex.Observable<ConversationEvent> source) {
        this.source = source;
    }

    public io.reactivex.Observable<Conversation> getConnectedAccounts() {
        return source.filter(AuthenticatedPredicate.getInstance())
                .map(SessionIdMapper.getInstance())
                .filter(OptionalPresentGuard.getInstance())
                .map(OptionalValueExtractor.getInstance());
    }
}
