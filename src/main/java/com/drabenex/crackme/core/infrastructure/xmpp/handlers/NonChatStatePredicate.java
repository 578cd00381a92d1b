/*
 * RxJava filter bound to a SmackMessageService that rejects Messages carrying a chat-state
 * extension, through the service's isNotChatState; bindMoreSubject applies it right after
 * unwrapping messages from StanzaEvents.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

final class NonChatStatePredicate implements io.reactivex.functions.Predicate {

    private final SmackMessageService parent;

    private NonChatStatePredicate(SmackMessageService parent) {
        this.parent = parent;
    }

    public static io.reactivex.functions.Predicate create(final SmackMessageService parent) {
        return new NonChatStatePredicate(parent);
    }

    @Override
    public boolean test(final Object input) throws Exception {
        return parent.isNotChatState((Message) input);
    }
}
