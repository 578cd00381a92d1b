package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

/**
 * Wraps isNotChatState so that the bindMoreSubject chain can test for chat state notifications.
 */
final class NonChatStatePredicate implements io.b.d.i_2 {

    private final SmackMessageService parent;

    private NonChatStatePredicate(SmackMessageService parent) {
        this.parent = parent;
    }

    public static io.b.d.i_2 create(final SmackMessageService parent) {
        return new NonChatStatePredicate(parent);
    }

    @Override
    public boolean a(final Object input) {
        return parent.isNotChatState((Message) input);
    }
}
