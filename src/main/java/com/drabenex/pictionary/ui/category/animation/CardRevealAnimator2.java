/*
 * Runs a card reveal. hideViews makes the deck and both white overlays visible but fully
 * transparent. One outer AnimatorSet then plays three stages in order: the envelope's white
 * fade-in with its pulse, the deck sequence, and the root fade-out. In the deck sequence, a
 * zero-duration cross-fade swaps envelope for deck, then the deck pulses while its white overlay
 * fades out. The caller's listener is attached to the outer set, so it hears the start and end of
 * the whole reveal.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import animation.ViewAnimationsKt;

public final class CardRevealAnimator2 {
    private final View deckView;
    private final View envelopeView;
    private final View root;
    private final View deckWhite;
    private final View envelopeWhite;

    public CardRevealAnimator2(View deckView,
                               View envelopeView,
                               View root,
                               View deckWhite,
                               View envelopeWhite) {
        this.deckView = deckView;
        this.envelopeView = envelopeView;
        this.root = root;
        this.deckWhite = deckWhite;
        this.envelopeWhite = envelopeWhite;
    }

    public final void start(AnimatorListenerAdapter animatorListenerAdapter) {
        hideViews();

        AnimatorSet animatorSet = new AnimatorSet();
        // play(a).after(b).before(c) orders the stages: envelopeWhiteFadeIn runs first,
        // fadeOutDeck starts when it ends, and rootFadeOut starts when fadeOutDeck ends and then
        // waits its own 500 ms delay.
        animatorSet.play(fadeOutDeck())
                .after(envelopeWhiteFadeIn())
                .before(rootFadeOut());
        animatorSet.addListener(animatorListenerAdapter);
        animatorSet.start();
    }

    private void hideViews() {
        // Views are made visible at alpha 0 so the later alpha animators reveal them from nothing;
        // without the alpha reset they would show at whatever alpha they had before the reveal.
        deckWhite.setVisibility(View.VISIBLE);
        deckWhite.setAlpha(0);

        envelopeWhite.setVisibility(View.VISIBLE);
        envelopeWhite.setAlpha(0);

        deckView.setVisibility(View.VISIBLE);
        deckView.setAlpha(0);
    }

    private Animator rootFadeOut() {
        // Fades the whole root to transparent over 500 ms after a 500 ms start delay, so the last
        // frame holds for half a second before fading.
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(root, View.ALPHA, 1, 0);
        alphaAnimator.setDuration(500);
        alphaAnimator.setStartDelay(500);

        return alphaAnimator;
    }

    private Animator envelopeWhiteFadeIn() {
        // No duration is set here, so the fade runs with the ObjectAnimator default while the
        // pulse plays alongside it.
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(envelopeWhite, View.ALPHA, 0, 1);
        Animator pulseEnvelope = pulseEnvelope();

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(pulseEnvelope, alphaAnimator);
        return animatorSet;
    }

    // The last two arguments are the default-argument mask and marker: masked arguments take their defaults.
    private Animator pulseEnvelope() {
        Animator sp1 = ViewAnimationsKt.animateScale$default(envelopeWhite, 1, 0, 0, 0.9f, 0, 0, 100, 0, null, 438, null);
        Animator sp2 = ViewAnimationsKt.animateScale$default(envelopeView, 1, 0, 0, 0.9f, 0, 0, 100, 0, null, 438, null);
        Animator sp3 = ViewAnimationsKt.animateScale$default(envelopeWhite, .9f, 0, 0, 1.1f, 0, 0, 130, 0, null, 438, null);
        Animator sp4 = ViewAnimationsKt.animateScale$default(envelopeView, .9f, 0, 0, 1.1f, 0, 0, 130, 0, null, 438, null);

        // sp1 and sp2 are tied together, and so are sp3 and sp4. Only sp2-before-sp4 is declared;
        // sp1 and sp3 follow because each is bound to its partner. As a result, envelopeWhite and
        // envelopeView go through the first scale step in step, then the second.
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(sp4, sp3);
        set.playTogether(sp2, sp1);
        set.play(sp2).before(sp4);
        return set;
    }

    private Animator fadeOutDeck() {
        Animator crossFadeCards = crossFadeCards();
        final ObjectAnimator deckAnimation = ObjectAnimator.ofFloat(deckWhite, View.ALPHA, 1, 0);
        Animator pulseCard = pulseDeck();

        final AnimatorSet animatorSet = new AnimatorSet();
        // crossFadeCards runs first; the deck pulse and the white deck fade-out then start
        // together when it ends.
        animatorSet.play(crossFadeCards).before(pulseCard);
        animatorSet.playTogether(pulseCard, deckAnimation);
        return animatorSet;
    }

    private Animator pulseDeck() {
        Animator sp1 = ViewAnimationsKt.animateScale$default(deckView, 1.1f, 0, 0, 0.9f, 0, 0, 100, 0, null, 438, null);
        Animator sp2 = ViewAnimationsKt.animateScale$default(deckWhite, 1.1f, 0, 0, 0.9f, 0, 0, 100, 0, null, 438, null);
        Animator sp3 = ViewAnimationsKt.animateScale$default(deckView, 0.9f, 0, 0, 1.0f, 0, 0, 130, 0, null, 438, null);
        Animator sp4 = ViewAnimationsKt.animateScale$default(deckWhite, 0.9f, 0, 0, 1.0f, 0, 0, 130, 0, null, 438, null);

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(sp1, sp2);
        set.playTogether(sp3, sp4);
        // Same chaining as pulseEnvelope: deckView and deckWhite go through the first pair of
        // scale steps together, then the second pair once sp1 ends.
        set.play(sp1).before(sp3);
        return set;
    }

    private Animator crossFadeCards() {
        // The set's duration is 0, so all three alphas jump at once: the envelope and its white
        // overlay vanish and the deck appears, a cut rather than a fade.
        final ObjectAnimator envelopeWhiteToBlackAnimator = ObjectAnimator.ofFloat(envelopeWhite, View.ALPHA, 1, 0);
        final ObjectAnimator envelopeToBlackAnimator = ObjectAnimator.ofFloat(envelopeView, View.ALPHA, 1, 0);
        final ObjectAnimator deckAnimation = ObjectAnimator.ofFloat(deckView, View.ALPHA, 0, 1);

        AnimatorSet cross = new AnimatorSet();
        cross.playTogether(envelopeToBlackAnimator, deckAnimation, envelopeWhiteToBlackAnimator);
        cross.setDuration(0);
        return cross;
    }
}
