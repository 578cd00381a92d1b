package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import io.b.d.i_2;

import org.jivesoftware.smack.packet.Message;

/**
 * Accepts a message when the bound service's isMore returns true. One instance is made per
 * service.
 */
final class ReceiptPredicate implements i_2<Message> {

    private final SmackMessageService handler;

    private ReceiptPredicate(SmackMessageService handler) {
        this.handler = handler;
    }

    public static i_2<Message> of(SmackMessageService handler) {
        return new ReceiptPredicate(handler);
    }

    @Override
    public boolean a(Message message) {
        return handler.isMore(message);
    }
}
