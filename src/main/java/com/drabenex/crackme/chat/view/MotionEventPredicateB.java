package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

/**
 * Stateless shared filter that passes only events ChatFragment.isReleaseTouch accepts.
 */
final class MotionEventPredicateB implements io.b.d.i_2 {

    private static final MotionEventPredicateB INSTANCE = new MotionEventPredicateB();

    private MotionEventPredicateB() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object value) throws Exception {
        return ChatFragment.isReleaseTouch((MotionEvent) value);
    }
}
