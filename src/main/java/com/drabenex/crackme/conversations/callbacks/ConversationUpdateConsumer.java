package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.conversations.view.ConversationsView;

import io.b.d.f_2;

/**
 * Writes each updated conversation straight into the view, so the presenter is not called for
 * these updates.
 */
final class ConversationUpdateConsumer implements f_2<Conversation> {
    private final ConversationsView view;

    private ConversationUpdateConsumer(ConversationsView conversationsView) {
        view = conversationsView;
    }

    public static f_2<Conversation> create(ConversationsView conversationsView) {
        return new ConversationUpdateConsumer(conversationsView);
    }

    @Override
    public void a(Conversation conversation) throws Exception {
        view.updateConversation(conversation);
    }
}
