package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;

import io.b.d.f_2;

import java.util.List;

/**
 * Hands each loaded conversation list straight to the presenter. An exception from
 * onConversationList propagates out of a().
 */
final class ConversationListConsumer implements f_2<List<Conversation>> {
    private final ConversationsPresenter owner;

    private ConversationListConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static f_2<List<Conversation>> create(ConversationsPresenter conversationsPresenter) {
        return new ConversationListConsumer(conversationsPresenter);
    }

    @Override
    public void a(List<Conversation> conversations) throws Exception {
        owner.onConversationList(conversations);
    }
}
