/*
 * Turns each ChatItem into whatever the presenter call access$10500 returns for it, so a stream
 * can map items through one presenter.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.adapter.ChatItem;

final class ChatItemMapper implements com.annimon.stream.function.Function {

    private final ChatPresenter presenter;

    private ChatItemMapper(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Function of(final ChatPresenter presenter) {
        return new ChatItemMapper(presenter);
    }

    @Override
    public Object apply(final Object value) {
        // The returned Object goes on unchanged to the next stream stage.
        return ChatPresenter.access$10500(presenter, (ChatItem) value);
    }
}
