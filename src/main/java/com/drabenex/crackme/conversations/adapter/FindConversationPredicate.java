/*
 * Stream predicate that keeps conversations equal to a given one; the adapter's updateConversation
 * lookup uses it.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.conversations.model.Conversation;

final class FindConversationPredicate implements Predicate {
    private final Conversation conversation;

    private FindConversationPredicate(Conversation conversation) {
        this.conversation = conversation;
    }

    public static Predicate create(Conversation conversation) {
        return new FindConversationPredicate(conversation);
    }

    @Override
    public boolean test(Object o) {
        // Matching follows Conversation.equals with the captured conversation as receiver, so that
        // conversation must be non-null.
        return conversation.equals((Conversation) o);
    }
}
