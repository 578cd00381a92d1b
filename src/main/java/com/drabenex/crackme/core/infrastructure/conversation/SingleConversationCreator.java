/*
 * Singleton creator that builds a SingleConversationIq from the comma-split users entry and the
 * id; any other entries are ignored.
 */
package com.drabenex.crackme.core.infrastructure.conversation;

import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationIq;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.SingleConversationIq;

import java.util.Arrays;
import java.util.Map;

final class SingleConversationCreator implements ConversationRequestFactory.ConversationCreator {
    private static final SingleConversationCreator INSTANCE = new SingleConversationCreator();

    private SingleConversationCreator() {
    }

    public static ConversationRequestFactory.ConversationCreator getInstance() {
        return INSTANCE;
    }

    @Override
    public ConversationIq create(Map params) {
        // For users "u1,u2" the list is [u1, u2]; Arrays.asList gives a fixed-size list, so it
        // cannot grow later.
        return SingleConversationIq.createResult(Arrays.asList(((String)params.get("users")).split(",")),(String)params.get("id"));
    }
}
