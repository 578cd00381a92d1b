/*
 * Forwards each ChatItem from a Lightweight-Stream-API pipeline to the presenter it was built
 * with; each call to of() creates a new wrapper.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.adapter.ChatItem;

final class ChatItemConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private ChatItemConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new ChatItemConsumer(presenter);
    }

    @Override
    public void accept(final Object chatItem) {
        // The presenter reference is fixed at construction, so every item reaches the same
        // presenter.
        ChatPresenter.access$11100(presenter, (ChatItem) chatItem);
    }
}
