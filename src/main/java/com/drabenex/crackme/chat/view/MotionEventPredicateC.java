/*
 * Stateless singleton RxJava Predicate that returns ChatFragment.isTouchCancel for each
 * MotionEvent it tests.
 */
package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

final class MotionEventPredicateC implements io.reactivex.functions.Predicate {

    /**
     * One instance serves every caller because nothing is captured, and isTouchCancel receives
     * only the event.
     */
    private static final MotionEventPredicateC INSTANCE = new MotionEventPredicateC();

    private MotionEventPredicateC() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object arg) throws Exception {
        return ChatFragment.isTouchCancel((MotionEvent) arg);
    }
}
