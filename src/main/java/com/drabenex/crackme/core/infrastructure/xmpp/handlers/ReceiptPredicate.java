/*
 * RxJava filter that keeps a message only when the given SmackMessageService reports it through
 * isMore.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import io.reactivex.functions.Predicate;

import org.jivesoftware.smack.packet.Message;

final class ReceiptPredicate implements Predicate<Message> {

    private final SmackMessageService handler;

    private ReceiptPredicate(SmackMessageService handler) {
        this.handler = handler;
    }

    public static Predicate<Message> of(SmackMessageService handler) {
        return new ReceiptPredicate(handler);
    }

    @Override
    public boolean test(Message message) throws Exception {
        return handler.isMore(message);
    }
}
