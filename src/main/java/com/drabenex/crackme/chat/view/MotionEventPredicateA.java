/*
 * Stateless singleton RxJava Predicate that returns ChatFragment.isRecordTouch for each
 * MotionEvent it tests.
 */
package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

final class MotionEventPredicateA implements io.reactivex.functions.Predicate {

    /**
     * The instance is shared because it holds no state, and no fragment is needed since
     * isRecordTouch takes only the event.
     */
    private static final MotionEventPredicateA INSTANCE = new MotionEventPredicateA();

    private MotionEventPredicateA() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object value) throws Exception {
        return ChatFragment.isRecordTouch((MotionEvent) value);
    }
}
