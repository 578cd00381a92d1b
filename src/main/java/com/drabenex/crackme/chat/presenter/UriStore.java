package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

/**
 * Each emitted Uri is forwarded as is; this class keeps no copy of it.
 */
final class UriStore implements io.b.d.f_2 {

    private final ChatPresenter presenter;

    private UriStore(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.b.d.f_2 of(final ChatPresenter presenter) {
        return new UriStore(presenter);
    }

    @Override
    public void a(final Object uri) throws Exception {
        ChatPresenter.access$8500(presenter, (Uri) uri);
    }
}
