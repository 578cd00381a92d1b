/*
 * RxJava Consumer that hands each emitted Conversation to owner.onConversationAdded. It holds only
 * the presenter, and an exception thrown there propagates out of accept.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;

import io.reactivex.functions.Consumer;

final class ConversationConsumer implements Consumer<Conversation> {
    private final ConversationsPresenter owner;

    private ConversationConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    /**
     * Returns a new instance on every call, since the constructor is private.
     */
    public static Consumer<Conversation> create(ConversationsPresenter conversationsPresenter) {
        return new ConversationConsumer(conversationsPresenter);
    }

    @Override
    public void accept(Conversation conversation) throws Exception {
        owner.onConversationAdded(conversation);
    }
}
