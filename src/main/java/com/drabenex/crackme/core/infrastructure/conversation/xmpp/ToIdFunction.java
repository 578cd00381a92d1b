package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;

/**
 * Yields a ConversationEvent built from the whole Conversation, not an id.
 */
final class ToIdFunction implements io.b.d.g_2 {
    private static final ToIdFunction instance = new ToIdFunction();

    private ToIdFunction() {
    }

    public static io.b.d.g_2 getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object conversation) {
        return ConversationEvent.fromConversation((Conversation) conversation);
    }
}
