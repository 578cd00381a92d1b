/*
 * Passes each Uri from a Lightweight-Stream-API stream to the presenter through access$8800.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

final class UriConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private UriConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new UriConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        // A null element passes the cast and reaches the presenter as null.
        ChatPresenter.access$8800(presenter, (Uri) value);
    }
}
