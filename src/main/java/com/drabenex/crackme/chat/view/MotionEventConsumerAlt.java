/*
 * RxJava Consumer that forwards each MotionEvent, with the captured fragment, to the static
 * ChatFragment.handleTouchUp.
 */
package com.drabenex.crackme.chat.view;

import android.view.MotionEvent;

final class MotionEventConsumerAlt implements io.reactivex.functions.Consumer {

    private final ChatFragment fragment;

    private MotionEventConsumerAlt(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(final ChatFragment fragment) {
        return new MotionEventConsumerAlt(fragment);
    }

    /**
     * This matches MotionEventConsumer and MotionEventConsumerB except for its target, which here
     * is handleTouchUp.
     */
    @Override
    public void accept(final Object arg) throws Exception {
        ChatFragment.handleTouchUp(this.fragment, (MotionEvent) arg);
    }
}
