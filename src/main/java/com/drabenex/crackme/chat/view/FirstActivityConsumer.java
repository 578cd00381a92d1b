/*
 * Stateless singleton consumer. It casts its argument to FragmentActivity and passes it to
 * ChatFragment.handleFirstActivity, so one shared instance serves every call.
 */
package com.drabenex.crackme.chat.view;

import android.support.v4.app.FragmentActivity;

final class FirstActivityConsumer implements com.annimon.stream.function.Consumer {
    private static final FirstActivityConsumer INSTANCE = new FirstActivityConsumer();

    private FirstActivityConsumer() {

    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleFirstActivity((FragmentActivity) o);
    }
}
