package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

final class ChatConversationPredicate implements Predicate {

    /**
     * Despite its name this holds a Contact; the tested value is the Conversation.
     */
    private final Contact conversation;

    private ChatConversationPredicate(Contact conversation) {
        this.conversation = conversation;
    }

    public static Predicate create(Contact conversation) {
        return new ChatConversationPredicate(conversation);
    }

    @Override
    public boolean test(Object toTest) {
        // Contact goes first, candidate conversation second.
        return ChatPresenter.isConversationOf(conversation, (Conversation) toTest);
    }
}
