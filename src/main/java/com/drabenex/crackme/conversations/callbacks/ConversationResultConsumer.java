/*
 * RxJava Consumer that hands each emitted Conversation to owner.onConversationChanged.
 * ConversationConsumer accepts the same type but calls onConversationAdded, so the two are not
 * interchangeable. An exception from the presenter propagates out of accept.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;

import io.reactivex.functions.Consumer;

final class ConversationResultConsumer implements Consumer<Conversation> {
    private final ConversationsPresenter owner;

    private ConversationResultConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static Consumer<Conversation> create(ConversationsPresenter conversationsPresenter) {
        return new ConversationResultConsumer(conversationsPresenter);
    }

    @Override
    public void accept(Conversation conversation) throws Exception {
        owner.onConversationChanged(conversation);
    }
}
