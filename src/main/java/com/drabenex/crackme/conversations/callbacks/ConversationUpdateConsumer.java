/*
 * RxJava Consumer that skips the presenter and passes each emitted Conversation straight to
 * view.updateConversation. It holds only the view, and an exception thrown by the view propagates
 * out of accept.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.conversations.view.ConversationsView;

import io.reactivex.functions.Consumer;

final class ConversationUpdateConsumer implements Consumer<Conversation> {
    private final ConversationsView view;

    private ConversationUpdateConsumer(ConversationsView conversationsView) {
        view = conversationsView;
    }

    public static Consumer<Conversation> create(ConversationsView conversationsView) {
        return new ConversationUpdateConsumer(conversationsView);
    }

    @Override
    public void accept(Conversation conversation) throws Exception {
        view.updateConversation(conversation);
    }
}
