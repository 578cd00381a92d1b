/*
 * Plays the opening flip. The reverse card is shown and flipped in, and only after that flip ends
 * is the word card made visible and animated in by ViewAnimator with the same horizontal offset.
 * No completion is reported to the caller; the last stage gets a fresh AnimatorEndListener.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.drabenex.pictionary.animation.AnimatorEndListener;
import com.drabenex.pictionary.fragment.animation.ViewAnimator;

public final class CardFlipSequence {

    private final View reverseCard;
    private final View wordCard;
    private final ViewAnimator wordCardFader;
    private final CardFlipAnimator cardFlipper;

    public CardFlipSequence(View reverseCardView, View wordCardView) {
        reverseCard = reverseCardView;
        wordCard = wordCardView;
        cardFlipper = new CardFlipAnimator(reverseCard);
        wordCardFader = new ViewAnimator(wordCard);
    }

    public final void playRevealSequence(final int translationX) {
        // playFlipIn also sets VISIBLE, so this line repeats what it does.
        reverseCard.setVisibility(View.VISIBLE);
        cardFlipper.playFlipIn(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Shown only inside the flip's end callback, so the word card cannot appear while
                // the reverse card is still moving.
                wordCard.setVisibility(View.VISIBLE);
                wordCardFader.animateIn(new AnimatorEndListener(), translationX);
            }
        }, translationX);
    }
}
