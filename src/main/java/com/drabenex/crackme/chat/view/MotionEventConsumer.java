package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

/**
 * Each event goes to ChatFragment.handleTouchDown. Non-MotionEvent input throws
 * ClassCastException.
 */
final class MotionEventConsumer implements io.b.d.f_2 {

    private final ChatFragment fragment;

    private MotionEventConsumer(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.b.d.f_2 create(final ChatFragment fragment) {
        return new MotionEventConsumer(fragment);
    }

    @Override
    public void a(final Object value) throws Exception {
        ChatFragment.handleTouchDown(this.fragment, (MotionEvent) value);
    }
}
