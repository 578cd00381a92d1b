/*
 * Runs a two-stage exit. First the word card fades out through ViewAnimator. From that fade's end
 * callback, the reverse card plays CardFlipAnimator.playFlipOut. When the flip ends, the reverse
 * card is hidden and the caller's listener is told. The same translationX feeds both stages.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.drabenex.pictionary.fragment.animation.ViewAnimator;

public final class CardFlipOutAnimator {
    
    private final View wordCard;
    private final View reverseCard;

    private final ViewAnimator wordCardFader;
    private final CardFlipAnimator cardFlipper;

    public CardFlipOutAnimator(View reverseCardView, View wordCardView) {
        reverseCard = reverseCardView;
        wordCard = wordCardView;
        cardFlipper = new CardFlipAnimator(reverseCard);
        wordCardFader = new ViewAnimator(wordCard);
    }

    public final void playFlipOut(int translationX, final Animator.AnimatorListener animatorListener) {
        wordCardFader.animateOut(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE keeps the word card's layout space, so surrounding
                // views do not shift.
                wordCard.setVisibility(View.INVISIBLE);
                cardFlipper.playFlipOut(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        reverseCard.setVisibility(View.INVISIBLE);
                        // Only onAnimationEnd reaches the caller's listener, and it receives the
                        // flip set's Animator, not the fade's; the caller's other callbacks are
                        // never invoked from here.
                        animatorListener.onAnimationEnd(animation);
                    }
                }, translationX);
            }
        }, translationX);
    }
}
