package com.drabenex.pictionary.tutorial.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves the tutorial's hand along a zigzag, as if drawing a stroke, over and over until the hand
 * leaves the window.
 */
public class HandDrawTutorialAnimator {

    private final ObjectAnimator stroke;

    public HandDrawTutorialAnimator(View hand) {
        float step = 40 * hand.getResources().getDisplayMetrics().density;
        stroke = ObjectAnimator.ofPropertyValuesHolder(hand,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, step, 0f, step, 0f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, step / 2, step, step * 3 / 2, 0f));
        stroke.setDuration(2000);
        stroke.setRepeatCount(ValueAnimator.INFINITE);
        hand.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                stroke.cancel();
            }
        });
    }

    public void start() {
        stroke.start();
    }
}
