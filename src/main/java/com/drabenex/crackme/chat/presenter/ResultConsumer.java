/*
 * Delivers each ChatChange from a stream to the presenter bound at creation, through access$6400.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.config.ChatChange;

final class ResultConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private ResultConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new ResultConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        // An element that is not a ChatChange throws ClassCastException before the presenter is
        // reached.
        ChatPresenter.access$6400(presenter, (ChatChange) value);
    }
}
