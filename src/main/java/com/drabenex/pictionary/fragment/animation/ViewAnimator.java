/*
 * Plays an enter or exit animation on one view. The animation combines a horizontal slide by the
 * given width, a 150-pixel vertical shift, a Y-axis rotation and a scale between 0.7 and 1, all
 * running together over 300 ms. Each call builds a fresh AnimatorSet and starts it at once, and
 * the listener hears the set's start and end, not each property animator.
 */
package com.drabenex.pictionary.fragment.animation;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {

    private View target;

    public ViewAnimator(View target) {
        this.target = target;
    }

    public void animateIn(Animator.AnimatorListener animatorListener, int width) {
        // Example: with width 1080 the view starts 1080 px to the right, 150 px lower, rotated -30
        // degrees and at 70% size, and ends at its resting position.
        Animator translationInX = translateXAnimator(width, 0f);
        Animator translationInY = translateYAnimator(150f, 0f);
        Animator rotationInY = rotateYAnimator(-30f, 0);
        Animator scaleInX = scaleXAnimator(0.7f, 1f);
        Animator scaleInY = scaleYAnimator(0.7f, 1f);

        AnimatorSet animatorSet = createAnimatorSet(animatorListener, translationInX, translationInY, rotationInY, scaleInX, scaleInY);
        animatorSet.start();
    }

    public void animateOut(AnimatorListener animatorListener, int width) {
        Animator translationOutX = translateXAnimator(0, width);
        // The exit rotates further, to -50 degrees, than the entrance starts from, -30.
        Animator rotationOutY = rotateYAnimator(0, -50f);
        Animator translationOutY = translateYAnimator(0, 150f);
        Animator scaleOutY = scaleYAnimator(1, 0.7f);
        Animator scaleOutX = scaleXAnimator(1, 0.7f);

        AnimatorSet animatorSet = createAnimatorSet(animatorListener, translationOutX, translationOutY, rotationOutY, scaleOutX, scaleOutY);
        animatorSet.start();
    }

    private AnimatorSet createAnimatorSet(AnimatorListener animatorListener, Animator... animatorList) {
        AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on an AnimatorSet is applied to each child animator, replacing their own.
        animatorSet.setDuration(300);
        animatorSet.playTogether(animatorList);
        animatorSet.addListener(animatorListener);
        return animatorSet;
    }

    private ObjectAnimator scaleXAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(target, View.SCALE_X, from, to);
    }

    private ObjectAnimator scaleYAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(target, View.SCALE_Y, from, to);
    }

    private ObjectAnimator translateXAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, from, to);
    }

    private ObjectAnimator translateYAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, from, to);
    }

    private ObjectAnimator rotateYAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(target, View.ROTATION_Y, from, to);
    }
}
