/*
 * Consumer that casts each accepted object to Uri and passes it to the captured presenter's
 * onUriSelected.
 */
package com.drabenex.crackme.chat.view;

import android.net.Uri;

final class PresenterUriConsumer implements com.annimon.stream.function.Consumer {
    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterUriConsumer(com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer create(com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterUriConsumer(presenter);
    }

    /**
     * A non-Uri argument throws ClassCastException. A null argument passes the cast and reaches
     * onUriSelected.
     */
    @Override
    public void accept(Object arg) {
        this.presenter.onUriSelected((Uri) arg);
    }
}
