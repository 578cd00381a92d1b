/*
 * Keeps one string from creation time and calls onStringReceived with that string and each
 * received value cast to String; a value of another type throws.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;

final class StringConsumer implements Consumer {

    private final ChatPresenter presenter;
    private final String value;

    private StringConsumer(ChatPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static Consumer create(ChatPresenter presenter, String value) {
        return new StringConsumer(presenter, value);
    }

    @Override
    public void accept(Object t) {
        presenter.onStringReceived(value, (String) t);
    }

}
