/*
 * Stateless singleton consumer. The object it accepts is cast to FragmentActivity and handed to
 * ChatFragment.handleSecondActivity, and any other type fails with ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import android.support.v4.app.FragmentActivity;

final class SecondActivityConsumer implements com.annimon.stream.function.Consumer {
    private static final SecondActivityConsumer INSTANCE = new SecondActivityConsumer();

    private SecondActivityConsumer() {

    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleSecondActivity((FragmentActivity) o);
    }
}
