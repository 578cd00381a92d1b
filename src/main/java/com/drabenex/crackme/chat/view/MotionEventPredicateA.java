package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

/**
 * Stateless shared filter. It returns true only where ChatFragment.isRecordTouch accepts the
 * MotionEvent.
 */
final class MotionEventPredicateA implements io.b.d.i_2 {

    private static final MotionEventPredicateA INSTANCE = new MotionEventPredicateA();

    private MotionEventPredicateA() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object value) throws Exception {
        return ChatFragment.isRecordTouch((MotionEvent) value);
    }
}
