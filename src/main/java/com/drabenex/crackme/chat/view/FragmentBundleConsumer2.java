/*
 * Consumer that casts each accepted object to Bundle and passes it, with the captured fragment, to
 * ChatFragment.onBundleReceived.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

final class FragmentBundleConsumer2 implements com.annimon.stream.function.Consumer {

    private final ChatFragment fragment;

    private FragmentBundleConsumer2(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(final ChatFragment fragment) {
        return new FragmentBundleConsumer2(fragment);
    }

    @Override
    public void accept(final Object arg) {
        // A non-Bundle argument throws ClassCastException before onBundleReceived is called.
        ChatFragment.onBundleReceived(this.fragment, (Bundle) arg);
    }
}
