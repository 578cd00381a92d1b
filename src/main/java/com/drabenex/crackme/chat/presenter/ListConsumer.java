/*
 * Hands each ArrayList from a Lightweight-Stream-API stream to the presenter through access$9400.
 */
package com.drabenex.crackme.chat.presenter;

import java.util.ArrayList;

final class ListConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private ListConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new ListConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        // The cast requires an ArrayList specifically; any other List implementation throws
        // ClassCastException.
        ChatPresenter.access$9400(presenter, (ArrayList) value);
    }
}
