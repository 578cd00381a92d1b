package com.drabenex.pictionary.tutorial.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * The tutorial's pointing hand: it taps tapCount times, rests a second and taps again, for as long
 * as it stays attached to a window.
 */
public class FingerPointingAnimation {

    private static final long TAP_MILLIS = 250;
    private static final long REST_MILLIS = 1000;

    private final View hand;
    private final ObjectAnimator taps;

    public FingerPointingAnimation(final View hand, final int tapCount) {
        this.hand = hand;
        taps = ObjectAnimator.ofFloat(hand, View.TRANSLATION_Y, 0f, 12 * hand.getResources().getDisplayMetrics().density);
        taps.setDuration(TAP_MILLIS);
        taps.setRepeatMode(ValueAnimator.REVERSE);
        taps.setRepeatCount(tapCount * 2 - 1);
        taps.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (ViewCompat.isAttachedToWindow(hand)) {
                    hand.postDelayed(FingerPointingAnimation.this::start, REST_MILLIS);
                }
            }
        });
    }

    public void start() {
        taps.start();
    }
}
