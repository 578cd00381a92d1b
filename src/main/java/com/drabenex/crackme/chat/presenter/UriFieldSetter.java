/*
 * Stores each accepted Uri straight into the presenter's uri field, so the last value accepted is
 * the one kept.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

final class UriFieldSetter implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private UriFieldSetter(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new UriFieldSetter(presenter);
    }

    @Override
    public void accept(final Object value) {
        // The value is assigned with no check, so a null element clears the field.
        presenter.uri = (Uri) value;
    }
}
