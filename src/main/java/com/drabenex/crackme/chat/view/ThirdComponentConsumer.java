/*
 * Consumer bound at creation to one ChatFragment and one Intent. Each ComponentName it accepts
 * goes, together with both, to ChatFragment.handleThirdComponent. It carries that state so it is
 * created per use, and a non-ComponentName argument throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import android.content.ComponentName;
import android.content.Intent;

final class ThirdComponentConsumer implements com.annimon.stream.function.Consumer {
    private final Intent intent;
    private final ChatFragment fragment;

    private ThirdComponentConsumer(ChatFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    public static com.annimon.stream.function.Consumer create(ChatFragment fragment, Intent intent) {
        return new ThirdComponentConsumer(fragment, intent);
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleThirdComponent(fragment, intent, (ComponentName) o);
    }
}
