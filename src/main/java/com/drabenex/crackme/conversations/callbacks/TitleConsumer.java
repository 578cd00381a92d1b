/*
 * RxJava Consumer of String that passes each emitted text unchanged to view.filterByText. It holds
 * only the view, and an exception from the view propagates out of accept.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.conversations.view.ConversationsView;

import io.reactivex.functions.Consumer;

final class TitleConsumer implements Consumer<String> {
    private final ConversationsView view;

    private TitleConsumer(ConversationsView conversationsView) {
        view = conversationsView;
    }

    public static Consumer<String> create(ConversationsView conversationsView) {
        return new TitleConsumer(conversationsView);
    }

    @Override
    public void accept(String title) throws Exception {
        view.filterByText(title);
    }
}
