package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

/**
 * Each value overwrites presenter.uri; the last one emitted wins, and null is stored too.
 */
final class UriFieldSetter implements com.c.a.a.d_2 {

    private final ChatPresenter presenter;

    private UriFieldSetter(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.c.a.a.d_2 of(final ChatPresenter presenter) {
        return new UriFieldSetter(presenter);
    }

    @Override
    public void accept(final Object value) {
        presenter.uri = (Uri) value;
    }
}
