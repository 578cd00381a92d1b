/*
 * Forwards each Uri from a Lightweight-Stream-API stream to the presenter call access$9800.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

final class UriSaver implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private UriSaver(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new UriSaver(presenter);
    }

    @Override
    public void accept(final Object value) {
        // The stored presenter is passed first, and a value that is not a Uri fails at the cast.
        ChatPresenter.access$9800(presenter, (Uri) value);
    }
}
