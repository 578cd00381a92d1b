package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;

import io.b.d.f_2;

/**
 * Routes to onConversationResult. It shares its type with ConversationConsumer, so the compiler
 * cannot catch passing one in place of the other.
 */
final class ConversationResultConsumer implements f_2<Conversation> {
    private final ConversationsPresenter owner;

    private ConversationResultConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static f_2<Conversation> create(ConversationsPresenter conversationsPresenter) {
        return new ConversationResultConsumer(conversationsPresenter);
    }

    @Override
    public void a(Conversation conversation) throws Exception {
        owner.onConversationResult(conversation);
    }
}
