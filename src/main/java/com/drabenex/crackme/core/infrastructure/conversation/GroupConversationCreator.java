/*
 * Singleton creator that turns a parameter map into a GroupConversationIq, passing name,
 * photo_url, thumbnail and id unchanged and splitting users on commas.
 */
package com.drabenex.crackme.core.infrastructure.conversation;

import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationIq;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.GroupConversationIq;

import java.util.Arrays;
import java.util.Map;

final class GroupConversationCreator implements ConversationRequestFactory.ConversationCreator {
    private static final GroupConversationCreator INSTANCE = new GroupConversationCreator();

    private GroupConversationCreator() {
    }

    public static ConversationRequestFactory.ConversationCreator getInstance() {
        return INSTANCE;
    }

    @Override
    public ConversationIq create(Map params) {
        // split keeps empty entries in the middle but drops trailing ones, so "u1,,u2," becomes
        // [u1, , u2]; a missing users entry makes split throw.
        return GroupConversationIq.create((String)params.get("name"),(String)params.get("photo_url"),(String)params.get("thumbnail"),Arrays.asList(((String)params.get("users")).split(",")),(String)params.get("id"));
    }
}
