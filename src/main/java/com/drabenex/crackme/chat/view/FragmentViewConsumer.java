/*
 * Consumer that casts each accepted object to View and hands it, with the captured fragment, to
 * ChatFragment.onViewAvailable.
 */
package com.drabenex.crackme.chat.view;

import android.view.View;

final class FragmentViewConsumer implements com.annimon.stream.function.Consumer {

    private final ChatFragment fragment;

    private FragmentViewConsumer(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(final ChatFragment fragment) {
        return new FragmentViewConsumer(fragment);
    }

    @Override
    public void accept(final Object arg) {
        // Any non-View argument throws ClassCastException before the fragment method runs.
        ChatFragment.onViewAvailable(this.fragment, (View) arg);
    }
}
