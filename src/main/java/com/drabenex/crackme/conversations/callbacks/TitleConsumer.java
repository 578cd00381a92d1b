package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.view.ConversationsView;

import io.b.d.f_2;

/**
 * Talks to the view directly, bypassing the presenter: every emitted title string becomes the
 * view's filter text.
 */
final class TitleConsumer implements f_2<String> {
    private final ConversationsView view;

    private TitleConsumer(ConversationsView conversationsView) {
        view = conversationsView;
    }

    public static f_2<String> create(ConversationsView conversationsView) {
        return new TitleConsumer(conversationsView);
    }

    @Override
    public void a(String title) throws Exception {
        view.filterByText(title);
    }
}
