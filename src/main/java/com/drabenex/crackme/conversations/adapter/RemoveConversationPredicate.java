/*
 * Predicate picking the conversationList entry equal to the conversation being deleted, so
 * removeFromList can find the entry to drop.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.conversations.model.Conversation;

final class RemoveConversationPredicate implements Predicate {
    private final Conversation conversation;

    private RemoveConversationPredicate(Conversation conversation) {
        this.conversation = conversation;
    }

    public static Predicate create(Conversation conversation) {
        return new RemoveConversationPredicate(conversation);
    }

    @Override
    public boolean test(Object o) {
        // Relies on Conversation.equals, with the captured conversation as receiver.
        return conversation.equals((Conversation) o);
    }
}
