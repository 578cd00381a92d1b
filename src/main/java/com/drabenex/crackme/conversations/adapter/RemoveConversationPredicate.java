package com.drabenex.crackme.conversations.adapter;

import com.c.a.a.g_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Matches by Conversation.equals against the given instance when searching conversationList.
 */
final class RemoveConversationPredicate implements g_2 {
    private final Conversation conversation;

    private RemoveConversationPredicate(Conversation conversation) {
        this.conversation = conversation;
    }

    public static g_2 create(Conversation conversation) {
        return new RemoveConversationPredicate(conversation);
    }

    @Override
    public boolean test(Object o) {
        return conversation.equals((Conversation) o);
    }
}
