/*
 * RxJava Consumer that forwards each MotionEvent, with the captured fragment, to the static
 * ChatFragment.handleTouchMove.
 */
package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

final class MotionEventConsumerB implements io.reactivex.functions.Consumer {

    private final ChatFragment fragment;

    private MotionEventConsumerB(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(final ChatFragment fragment) {
        return new MotionEventConsumerB(fragment);
    }

    /**
     * A non-MotionEvent argument throws ClassCastException before handleTouchMove is reached.
     */
    @Override
    public void accept(final Object arg) throws Exception {
        ChatFragment.handleTouchMove(this.fragment, (MotionEvent) arg);
    }
}
