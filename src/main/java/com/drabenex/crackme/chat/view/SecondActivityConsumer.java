package com.drabenex.crackme.chat.view;

import android.support.v4.app.FragmentActivity;

/**
 * Shared stateless instance. It passes a FragmentActivity to ChatFragment.handleSecondActivity.
 */
final class SecondActivityConsumer implements com.c.a.a.d_2 {
    private static final SecondActivityConsumer INSTANCE = new SecondActivityConsumer();

    private SecondActivityConsumer() {

    }

    public static com.c.a.a.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleSecondActivity((FragmentActivity) o);
    }
}
