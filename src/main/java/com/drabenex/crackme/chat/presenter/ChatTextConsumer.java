/*
 * RxJava Consumer that runs MessagesPresenter.search with each emitted string as the query.
 */
package com.drabenex.crackme.chat.presenter;

import io.reactivex.functions.Consumer;

final class ChatTextConsumer implements Consumer {

    private final MessagesPresenter presenter;

    private ChatTextConsumer(MessagesPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(MessagesPresenter presenter) {
        return new ChatTextConsumer(presenter);
    }

    @Override
    public void accept(Object textMessage) {
        // A value that is not a String throws ClassCastException before search is called.
        presenter.search((String) textMessage);
    }
}
