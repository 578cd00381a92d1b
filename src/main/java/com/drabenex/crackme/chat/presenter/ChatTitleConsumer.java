/*
 * RxJava Consumer that sets each emitted string as the presenter's title through setTitle.
 */
package com.drabenex.crackme.chat.presenter;

import io.reactivex.functions.Consumer;

final class ChatTitleConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatTitleConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatTitleConsumer(presenter);
    }

    @Override
    public void accept(Object title) {
        // A value that is not a String throws ClassCastException here.
        presenter.setTitle((String) title);
    }
}
