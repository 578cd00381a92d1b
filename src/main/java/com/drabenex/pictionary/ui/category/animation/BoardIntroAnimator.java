/*
 * Plays a one-shot intro for the board header. The shield is first collapsed to zero scale. Three
 * animators then start together in one AnimatorSet: the versus container slides at once, the
 * players container 100 ms later, and the shield pulses after 400 ms.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import animation.ViewAnimationsKt;

public final class BoardIntroAnimator {
    private final View shield;
    private final View playersContainer;
    private final View versusContainer;

    public BoardIntroAnimator(View shield, View playersContainer, View versusContainer) {
        this.shield = shield;
        this.playersContainer = playersContainer;
        this.versusContainer = versusContainer;
    }

    public final void playIntro() {
        // Zero scale must be set before the set starts, so the shield stays hidden through its 400
        // ms delay and the pulse grows it from nothing.
        resetShield();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(versusAnimator(), playersAnimator(), shieldAnimator());
        animatorSet.start();
    }

    // The last two arguments are the default-argument mask and marker: masked arguments take their defaults.
    private Animator shieldAnimator() {
        Animator shieldAnimation = ViewAnimationsKt.pulse$default(shield, 0, 0, 0, 0, 0, 0, 0, 350, 75, 127, null);
        shieldAnimation.setStartDelay(400);
        return shieldAnimation;
    }

    private Animator versusAnimator() {
        // The offset is read from getHeight() when the animator is built, so a container not yet
        // laid out has height 0 and passes 0 for that argument.
        return ViewAnimationsKt.animateTranslation$default(versusContainer, 0, -2 * versusContainer.getHeight(), 0, 0, 350, null, 45, null);
    }

    private Animator playersAnimator() {
        Animator playersAnimator = ViewAnimationsKt.animateTranslation$default(playersContainer, 0, -2 * playersContainer.getHeight(), 0, 0, 350, null, 45, null);
        playersAnimator.setStartDelay(100);
        return playersAnimator;
    }

    private void resetShield() {
        shield.setScaleX(0);
        shield.setScaleY(0);
    }
}
