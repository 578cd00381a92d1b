/*
 * RxJava filter that keeps a message only when the given SmackMessageService reports it through
 * isBadge.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import io.reactivex.functions.Predicate;

import org.jivesoftware.smack.packet.Message;

final class ChatPredicate implements Predicate<Message> {

    /**
     * Each predicate keeps the service it was built with, so its answers follow that service.
     */
    private final SmackMessageService handler;

    private ChatPredicate(SmackMessageService handler) {
        this.handler = handler;
    }

    public static Predicate<Message> of(SmackMessageService handler) {
        return new ChatPredicate(handler);
    }

    @Override
    public boolean test(Message message) throws Exception {
        return handler.isBadge(message);
    }
}
