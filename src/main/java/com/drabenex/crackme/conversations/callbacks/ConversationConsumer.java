package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;

import io.b.d.f_2;

/**
 * Same type as ConversationResultConsumer but routes to onConversation, so the two are not
 * interchangeable despite the identical signature.
 */
final class ConversationConsumer implements f_2<Conversation> {
    private final ConversationsPresenter owner;

    private ConversationConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static f_2<Conversation> create(ConversationsPresenter conversationsPresenter) {
        return new ConversationConsumer(conversationsPresenter);
    }

    @Override
    public void a(Conversation conversation) throws Exception {
        owner.onConversation(conversation);
    }
}
