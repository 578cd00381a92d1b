package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

/**
 * Stateless shared filter that passes only events ChatFragment.isTouchCancel accepts.
 */
final class MotionEventPredicateC implements io.b.d.i_2 {

    private static final MotionEventPredicateC INSTANCE = new MotionEventPredicateC();

    private MotionEventPredicateC() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object arg) throws Exception {
        return ChatFragment.isTouchCancel((MotionEvent) arg);
    }
}
