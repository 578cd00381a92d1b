/*
 * Animates a single reverse-card view through a flip. playFlipIn takes it from rest to a shifted,
 * tilted, shrunken pose, and playFlipOut takes it from such a pose back to rest. Each call builds
 * five ObjectAnimators on the same view (X and Y translation, Y rotation, X and Y scale) and
 * passes them to playTogether. That helper groups them in one 300 ms AnimatorSet with the caller's
 * listener. Only the horizontal offset comes from the caller; every other endpoint is a constant.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class CardFlipAnimator {
    
    /**
     * The only target of every animator built here.
     */
    private final View reverseCard;
    private static final float NO_TRANSLATION = 0;
    private static final float NO_ROTATION = 0f;
    private static final float FULL_SCALE = 1.0f;
    /**
     * Set on the whole AnimatorSet in playTogether, which applies it to each child animator.
     */
    private static final long ANIMATION_DURATION = 300;
    private static final float FLIP_SCALE = 0.7f;
    private static final float TRANSLATION_Y_OFFSET = 150f;
    private static final float ROTATION_Y_ANGLE = 30f;
    /**
     * Flip-out starts from this angle while flip-in ends at ROTATION_Y_ANGLE (30), so running one
     * straight after the other makes the rotation jump from 30 to 50 degrees.
     */
    private static final float FLIP_ROTATION_ANGLE = 50f;
    
    public static final Companion Companion = new Companion();

    public CardFlipAnimator(View reverseCard) {
        this.reverseCard = reverseCard;

    }

    /**
     * Making the card visible first lets the flip be seen even if the card was hidden. With
     * translationXDelta 200, X goes 0 to 200, Y goes 0 to 150, rotation goes 0 to 30 and both
     * scales go 1 to 0.7.
     */
    public final void playFlipIn(Animator.AnimatorListener animatorListener, int translationXDelta) {
        reverseCard.setVisibility(View.VISIBLE);
        
        ObjectAnimator translationX = translationXAnimator(NO_TRANSLATION, translationXDelta);
        ObjectAnimator translationY = translationYAnimator(NO_TRANSLATION, TRANSLATION_Y_OFFSET);
        ObjectAnimator rotationY = rotationYAnimator(NO_ROTATION, ROTATION_Y_ANGLE);
        ObjectAnimator scaleX = scaleXAnimator(FULL_SCALE, FLIP_SCALE);
        ObjectAnimator scaleY = scaleYAnimator(FULL_SCALE, FLIP_SCALE);

        playTogether(animatorListener, translationX, translationY, rotationY, scaleX, scaleY).start();
    }

    /**
     * Visibility is not touched here, so the card must already be visible for the move to be seen.
     * With translationXDelta 200, X goes 200 to 0, Y goes 150 to 0, rotation goes 50 to 0 and both
     * scales go 0.7 to 1.
     */
    public final void playFlipOut(Animator.AnimatorListener animatorListener, int translationXDelta) {
        ObjectAnimator translationX = translationXAnimator(translationXDelta, NO_TRANSLATION);
        ObjectAnimator translationY = translationYAnimator(TRANSLATION_Y_OFFSET, NO_TRANSLATION);
        ObjectAnimator rotationY = rotationYAnimator(FLIP_ROTATION_ANGLE, NO_ROTATION);
        ObjectAnimator scaleX = scaleXAnimator(FLIP_SCALE, FULL_SCALE);
        ObjectAnimator scaleY = scaleYAnimator(FLIP_SCALE, FULL_SCALE);


        playTogether(animatorListener, translationX, translationY, rotationY, scaleX, scaleY).start();
    }

    /**
     * Returns the set unstarted. The listener sits on the set, so its end callback fires once,
     * after all children finish.
     */
    private AnimatorSet playTogether(Animator.AnimatorListener listener, Animator... animators) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.playTogether(animators);
        animatorSet.addListener(listener);
        return animatorSet;
    }

    /**
     * Each factory uses absolute from and to property values, not offsets from the view's current
     * values.
     */
    private ObjectAnimator scaleXAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(reverseCard, View.SCALE_X, from, to);
    }

    private ObjectAnimator scaleYAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(reverseCard, View.SCALE_Y, from, to);
    }

    private ObjectAnimator translationXAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(reverseCard, View.TRANSLATION_X, from, to);
    }

    private ObjectAnimator translationYAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(reverseCard, View.TRANSLATION_Y, from, to);
    }

    private ObjectAnimator rotationYAnimator(float from, float to) {
        return ObjectAnimator.ofFloat(reverseCard, View.ROTATION_Y, from, to);
    }
    
    /**
     * Holds no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
