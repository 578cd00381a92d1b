package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

/**
 * Touch-move side: each event goes to ChatFragment.handleTouchMove with the captured fragment.
 */
final class MotionEventConsumerB implements io.b.d.f_2 {

    private final ChatFragment fragment;

    private MotionEventConsumerB(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.b.d.f_2 create(final ChatFragment fragment) {
        return new MotionEventConsumerB(fragment);
    }

    @Override
    public void a(final Object arg) throws Exception {
        ChatFragment.handleTouchMove(this.fragment, (MotionEvent) arg);
    }
}
