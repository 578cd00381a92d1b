/*
 * Chains three animations, each started from the previous one's onAnimationEnd so they never
 * overlap. The word card fades out through ViewAnimator, then the reverse card flips out and is
 * hidden. Finally the root view fades from opaque to transparent over 500 ms. The caller's
 * listener is attached only to that last fade.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.drabenex.pictionary.fragment.animation.ViewAnimator;

public final class CardRevealAnimator {

    private final View reverseCard;
    private final ViewAnimator wordCardFader;
    private final CardFlipAnimator cardFlipper;
    /**
     * Animates rootView's alpha from 1 to 0.
     */
    private final ObjectAnimator fadeAnimator;
    
    private static final float OPAQUE_ALPHA = 1.0f;
    private static final float TRANSPARENT_ALPHA = 0.0f;
    public static final Companion Companion = new Companion();
    private static final long FADE_DURATION = 500;

    public CardRevealAnimator(View rootView, View wordCardView, View reverseCardView) {
        reverseCard = reverseCardView;
        cardFlipper = new CardFlipAnimator(reverseCard);
        wordCardFader = new ViewAnimator(wordCardView);
        // Built once in the constructor and reused; playReveal replaces its listener on each
        // call.
        fadeAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, OPAQUE_ALPHA, TRANSPARENT_ALPHA);
        fadeAnimator.setDuration(FADE_DURATION);
    }

    /**
     * The listener gets callbacks only from the root fade, so even its onAnimationStart fires
     * after the word fade and the flip have both finished.
     */
    public final void playReveal(int translationX, final AnimatorListenerAdapter listener) {
        wordCardFader.animateOut(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardFlipper.playFlipOut(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        reverseCard.setVisibility(View.INVISIBLE);
                        // Without clearing, every earlier caller's listener would stay attached
                        // and be notified again by later fades.
                        fadeAnimator.removeAllListeners();
                        fadeAnimator.addListener(listener);
                        // Nothing here restores rootView's alpha, so the root stays fully
                        // transparent after the fade.
                        fadeAnimator.start();
                    }
                }, translationX);
            }
        }, translationX);
    }

    /**
     * Holds no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
