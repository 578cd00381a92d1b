package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands each loaded conversation list straight to the presenter. An exception from
 * onConversations propagates out of accept().
 */
final class ConversationListConsumer implements Consumer<List<Conversation>> {
    private final ConversationsPresenter owner;

    private ConversationListConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static Consumer<List<Conversation>> create(ConversationsPresenter conversationsPresenter) {
        return new ConversationListConsumer(conversationsPresenter);
    }

    @Override
    public void accept(List<Conversation> conversations) throws Exception {
        owner.onConversations(conversations);
    }
}
