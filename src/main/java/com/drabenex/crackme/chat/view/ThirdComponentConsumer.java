package com.drabenex.crackme.chat.view;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Forwards a ComponentName with the Intent captured at creation to
 * ChatFragment.handleThirdComponent. Other types throw ClassCastException.
 */
final class ThirdComponentConsumer implements com.c.a.a.d_2 {
    private final Intent intent;
    private final ChatFragment fragment;

    private ThirdComponentConsumer(ChatFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    public static com.c.a.a.d_2 create(ChatFragment fragment, Intent intent) {
        return new ThirdComponentConsumer(fragment, intent);
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleThirdComponent(fragment, intent, (ComponentName) o);
    }
}
