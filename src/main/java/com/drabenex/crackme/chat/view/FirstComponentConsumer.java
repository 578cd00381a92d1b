/*
 * Consumer bound at creation to one ChatFragment and one Intent. Each ComponentName it accepts
 * goes, together with both, to ChatFragment.handleFirstComponent. Because it carries that state, a
 * new instance is made per use, and a non-ComponentName argument throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import android.content.ComponentName;
import android.content.Intent;

final class FirstComponentConsumer implements com.annimon.stream.function.Consumer {
    private final Intent intent;
    private final ChatFragment fragment;

    private FirstComponentConsumer(ChatFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    public static com.annimon.stream.function.Consumer create(ChatFragment fragment, Intent intent) {
        return new FirstComponentConsumer(fragment, intent);
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleFirstComponent(fragment, intent, (ComponentName) o);
    }
}
