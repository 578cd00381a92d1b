package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

/**
 * Casts to Uri and forwards it; a() is declared to throw Exception, which propagates.
 */
final class UriHandler implements io.b.d.f_2 {

    private final ChatPresenter presenter;

    private UriHandler(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.b.d.f_2 of(final ChatPresenter presenter) {
        return new UriHandler(presenter);
    }

    @Override
    public void a(final Object uri) throws Exception {
        ChatPresenter.access$8700(presenter, (Uri) uri);
    }
}
