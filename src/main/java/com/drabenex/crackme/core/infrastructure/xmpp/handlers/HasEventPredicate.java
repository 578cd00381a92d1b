package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

/**
 * Delegates to SmackMessageService.isEvent. The input must be a Message, or the cast throws
 * ClassCastException.
 */
final class HasEventPredicate implements io.b.d.i_2 {

    private final SmackMessageService parent;

    private HasEventPredicate(SmackMessageService parent) {
        this.parent = parent;
    }

    public static io.b.d.i_2 create(final SmackMessageService parent) {
        return new HasEventPredicate(parent);
    }

    @Override
    public boolean a(final Object input) {
        return parent.isEvent((Message) input);
    }
}
