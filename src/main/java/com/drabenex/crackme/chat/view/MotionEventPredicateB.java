/*
 * Stateless singleton RxJava Predicate that returns ChatFragment.isReleaseTouch for each
 * MotionEvent it tests.
 */
package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

final class MotionEventPredicateB implements io.reactivex.functions.Predicate {

    /**
     * The instance is shared because it holds no state, and isReleaseTouch needs only the event,
     * not a fragment.
     */
    private static final MotionEventPredicateB INSTANCE = new MotionEventPredicateB();

    private MotionEventPredicateB() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object value) throws Exception {
        return ChatFragment.isReleaseTouch((MotionEvent) value);
    }
}
