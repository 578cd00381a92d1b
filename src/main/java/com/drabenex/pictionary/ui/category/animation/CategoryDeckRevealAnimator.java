/*
 * Reveals the category deck. The background fades in over 500 ms while the envelope view moves and
 * scales from frameStart to frameEnd through CategoryTransition. When that transition ends, the
 * back button pops in at once and the unlock button 100 ms later, both through
 * ButtonRevealAnimator. Nothing is reported back to the caller.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.drabenex.pictionary.view.Frame;

public final class CategoryDeckRevealAnimator {

    private final ButtonRevealAnimator backButton;
    private final ButtonRevealAnimator unlockButton;
    private final CategoryTransition envelopeTransition;
    /**
     * Built once, so each play call restarts the same fade from alpha 0 to 1.
     */
    private final ObjectAnimator backgroundFader;
    private static final float OPAQUE_ALPHA = 1.0f;
    private static final float TRANSPARENT_ALPHA = 0.0f;
    public static final Companion Companion = new Companion();
    private static final long DURATION = 500;

    public CategoryDeckRevealAnimator(View animableBackground, View categoryDeckEnvelope, View backButton, View unlockButton) {
        backgroundFader = ObjectAnimator.ofFloat(animableBackground, View.ALPHA, TRANSPARENT_ALPHA, OPAQUE_ALPHA);
        backgroundFader.setDuration(DURATION);
        this.backButton = new ButtonRevealAnimator(backButton);
        this.unlockButton = new ButtonRevealAnimator(unlockButton);
        envelopeTransition = new CategoryTransition(categoryDeckEnvelope);
    }

    public final void play(Frame frameStart, Frame frameEnd) {
        backgroundFader.start();
        // The buttons are revealed from this end callback, so they appear only after the envelope
        // has reached frameEnd.
        envelopeTransition.playTransition(frameStart, frameEnd, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Mask 1 selects the default delay, so this is the same as revealWithDelay(0).
                ButtonRevealAnimator.reveal$default(backButton, 0, 1, null);
                // The 100 ms delay staggers the two pops so the unlock button follows the back
                // button.
                unlockButton.revealWithDelay(100);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
