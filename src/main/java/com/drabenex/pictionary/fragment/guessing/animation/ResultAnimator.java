/*
 * Slides a result view down into place from above its parent's top edge, then holds it still, and
 * either leaves it shown or fades it out and hides it. Both public methods build a fresh
 * AnimatorSet from the same slide and pause pieces played one after another. Each set gets a
 * listener that makes the view visible when it starts and runs the caller's Runnable when it ends.
 * Nothing is kept between calls, so each call animates only the view passed to it.
 */
package com.drabenex.pictionary.fragment.guessing.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class ResultAnimator {

    /**
     * Length in milliseconds of every step, so a show lasts 600 ms and a hide 900 ms.
     */
    private static final int DURATION = 300;

    /**
     * The callback must be non-null, because the end listener runs it without a check.
     */
    public void showWithSlide(View extraRoundResult, Runnable callback) {
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator slideAnimation = createSlideAnimator(extraRoundResult);
        Animator delayAnimation = createDelayAnimator(extraRoundResult);
        animationSet.playSequentially(slideAnimation, delayAnimation);
        animationSet.addListener(createShowListener(extraRoundResult, callback));
        animationSet.start();
    }

    private ObjectAnimator createSlideAnimator(View extraRoundResult) {
        ObjectAnimator slideAnimation;
        // The view starts shifted up by its top plus its height, so its bottom edge sits at the
        // parent's top: for top 100 and height 200 it starts at -300 and ends at 0. Before layout
        // both values are 0 and the view does not move.
        slideAnimation = ObjectAnimator.ofFloat(extraRoundResult, "translationY", -(extraRoundResult.getTop() + extraRoundResult.getHeight()), 0);
        slideAnimation.setDuration(DURATION);
        // A tension of 2 lets the view pass its resting place briefly before it settles back.
        slideAnimation.setInterpolator(new OvershootInterpolator(2));
        return slideAnimation;
    }

    // Animates to the same value, so it only acts as a pause between steps.
    private Animator createDelayAnimator(final View extraRoundResult) {
        float initialValue = 1;
        float finalValue = 1;
        // Besides pausing, this step sets translationX to 1 and leaves it there.
        ObjectAnimator delayAnimation = ObjectAnimator.ofFloat(extraRoundResult, "translationX", initialValue, finalValue);
        delayAnimation.setDuration(DURATION);
        return delayAnimation;
    }

    /**
     * This runs the same slide-in first, so the view drops into place, pauses, and then fades from
     * opaque to clear.
     */
    public void hideWithSlide(final View extraRoundResult, Runnable callback) {
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator slideAnimation = createSlideAnimator(extraRoundResult);
        Animator delayAnimation = createDelayAnimator(extraRoundResult);
        ObjectAnimator fadeAnimation = createFadeAnimator(extraRoundResult);
        animationSet.playSequentially(slideAnimation, delayAnimation, fadeAnimation);
        animationSet.addListener(createHideListener(extraRoundResult, callback));
        animationSet.start();
    }

    private ObjectAnimator createFadeAnimator(View extraRoundResult) {
        ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(extraRoundResult, "alpha", 1f, 0f);
        fadeAnimation.setDuration(DURATION);
        return fadeAnimation;
    }

    private Animator.AnimatorListener createShowListener(final View extraRoundResult, final Runnable callback) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                extraRoundResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                extraRoundResult.setAlpha(1f);
                // Android also calls onAnimationEnd after a cancel, so the callback runs even when
                // the set is cancelled.
                callback.run();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    private Animator.AnimatorListener createHideListener(final View extraRoundResult, final Runnable callback) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                extraRoundResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha is reset before hiding so the next show starts opaque instead of at the 0
                // the fade left.
                extraRoundResult.setAlpha(1f);
                extraRoundResult.setVisibility(View.INVISIBLE);
                callback.run();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }
}
