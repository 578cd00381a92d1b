/*
 * Consumer that captures one ChatFragment and one Intent. Each ComponentName it accepts is passed,
 * together with both, to ChatFragment.handleSecondComponent. Since it holds that state it is not
 * shared, and a non-ComponentName argument throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import android.content.ComponentName;
import android.content.Intent;

final class SecondComponentConsumer implements com.annimon.stream.function.Consumer {
    private final Intent intent;
    private final ChatFragment fragment;

    private SecondComponentConsumer(ChatFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    public static com.annimon.stream.function.Consumer create(ChatFragment fragment, Intent intent) {
        return new SecondComponentConsumer(fragment, intent);
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleSecondComponent(fragment, intent, (ComponentName) o);
    }
}
