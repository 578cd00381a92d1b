package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

/**
 * Casts to Uri and forwards it; accept() is declared to throw Exception, which propagates.
 */
final class UriHandler implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private UriHandler(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new UriHandler(presenter);
    }

    @Override
    public void accept(final Object uri) throws Exception {
        ChatPresenter.access$8700(presenter, (Uri) uri);
    }
}
