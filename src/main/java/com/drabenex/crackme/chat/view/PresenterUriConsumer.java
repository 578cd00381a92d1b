package com.drabenex.crackme.chat.view;

import android.net.Uri;

/**
 * Forwards each selected Uri straight to the presenter, with no check on the value.
 */
final class PresenterUriConsumer implements com.c.a.a.d_2 {
    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterUriConsumer(com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.c.a.a.d_2 create(com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterUriConsumer(presenter);
    }

    @Override
    public void accept(Object arg) {
        // A null Uri reaches onUriSelected unchanged. Other types fail the cast.
        this.presenter.onUriSelected((Uri) arg);
    }
}
