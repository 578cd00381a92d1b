package com.drabenex.crackme.conversations.adapter;

import com.c.a.a.g_2;
import com.drabenex.crackme.conversations.model.Conversation;

/**
 * Matches by Conversation.equals against the searched instance, so a match means whatever equals
 * defines.
 */
final class FindConversationPredicate implements g_2 {
    private final Conversation conversation;

    private FindConversationPredicate(Conversation conversation) {
        this.conversation = conversation;
    }

    public static g_2 create(Conversation conversation) {
        return new FindConversationPredicate(conversation);
    }

    @Override
    public boolean test(Object o) {
        return conversation.equals((Conversation) o);
    }
}
