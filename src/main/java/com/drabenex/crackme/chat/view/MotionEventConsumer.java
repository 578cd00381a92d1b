/*
 * RxJava Consumer that forwards each MotionEvent, with the captured fragment, to the static
 * ChatFragment.handleTouchDown.
 */
package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

final class MotionEventConsumer implements io.reactivex.functions.Consumer {

    private final ChatFragment fragment;

    private MotionEventConsumer(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(final ChatFragment fragment) {
        return new MotionEventConsumer(fragment);
    }

    /**
     * accept declares throws Exception, as RxJava's Consumer permits, so checked failures from the
     * call propagate out of accept.
     */
    @Override
    public void accept(final Object value) throws Exception {
        ChatFragment.handleTouchDown(this.fragment, (MotionEvent) value);
    }
}
