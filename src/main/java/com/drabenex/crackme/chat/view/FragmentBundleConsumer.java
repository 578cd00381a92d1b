package com.drabenex.crackme.chat.view;

import android.os.Bundle;

/**
 * Passes a received Bundle to ChatFragment.readArguments. Any other type throws
 * ClassCastException.
 */
final class FragmentBundleConsumer implements com.c.a.a.d_2 {
    private final ChatFragment fragment;

    private FragmentBundleConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.c.a.a.d_2 create(ChatFragment fragment) {
        return new FragmentBundleConsumer(fragment);
    }

    @Override
    public void accept(Object o) {
        ChatFragment.readArguments(fragment, (Bundle) o);
    }
}
