package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;

/**
 * Passes the fixed value first and the received string second. Other types throw
 * ClassCastException.
 */
final class StringConsumer implements d_2 {

    private final ChatPresenter presenter;
    private final String value;

    private StringConsumer(ChatPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static d_2 create(ChatPresenter presenter, String value) {
        return new StringConsumer(presenter, value);
    }

    @Override
    public void accept(Object t) {
        presenter.onStringReceived(value, (String) t);
    }

}
