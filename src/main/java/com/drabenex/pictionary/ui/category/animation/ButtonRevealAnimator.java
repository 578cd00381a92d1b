/*
 * Pops one view into sight by making it visible, collapsing it to zero scale and starting the
 * shared pulse animator with an optional start delay. reveal() goes through reveal$default with
 * bit 0 set, so it ends up in revealWithDelay(0).
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.view.View;

import animation.ViewAnimationsKt;

public final class ButtonRevealAnimator {

    private final View button;

    public ButtonRevealAnimator(View button) {
        this.button = button;
    }

    public final void reveal() {
        ButtonRevealAnimator.reveal$default(this, 0, 1, null);
    }

    // Bit 0 of the mask selects the default delay of zero.
    public static /* synthetic */ void reveal$default(ButtonRevealAnimator receiver, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 0;
        }
        receiver.revealWithDelay(j);
    }

    public final void revealWithDelay(long delay) {
        // Visibility and zero scale are set before the animator is built, so during any start
        // delay the view is laid out but drawn at zero size until the pulse animator changes it.
        button.setVisibility(View.VISIBLE);
        button.setScaleX(0f);
        button.setScaleY(0f);
        Animator buttonAnimator = ViewAnimationsKt.pulse$default(button, 0, 0, 0, 0, 0, 0, 0, 300, 75, 127, null);
        // Delay is in milliseconds; CategoryDeckRevealAnimator passes 100 for its second button.
        buttonAnimator.setStartDelay(delay);
        buttonAnimator.start();
    }
}
