/*
 * Stateless RxJava function that delegates each message to BadgeMapper.toBadge. getInstance
 * returns one shared instance, since the class holds no fields.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.media2.EntryChange;

import io.reactivex.functions.Function;

import org.jivesoftware.smack.packet.Message;

final class BadgeMessageMapper implements Function<Message, EntryChange> {

    private static final BadgeMessageMapper INSTANCE = new BadgeMessageMapper();

    private BadgeMessageMapper() { /* NOP */ }

    public static Function<Message, EntryChange> getInstance() {
        return INSTANCE;
    }

    @Override
    public EntryChange apply(Message message) {
        return BadgeMapper.toBadge(message);
    }
}
