/*
 * Stream consumer that casts each accepted object to Bundle and calls ChatFragment.readArguments
 * with it and the fragment fixed at creation. A non-Bundle argument throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

final class FragmentBundleConsumer implements com.annimon.stream.function.Consumer {
    private final ChatFragment fragment;

    private FragmentBundleConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(ChatFragment fragment) {
        return new FragmentBundleConsumer(fragment);
    }

    @Override
    public void accept(Object o) {
        ChatFragment.readArguments(fragment, (Bundle) o);
    }
}
