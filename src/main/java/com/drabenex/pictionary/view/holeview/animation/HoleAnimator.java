package com.drabenex.pictionary.view.holeview.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades a hole view (the tutorial's dimmed overlay) from one alpha to another.
 */
public class HoleAnimator {

    private final View holeView;
    private final float fromAlpha;
    private final float toAlpha;

    public HoleAnimator(View holeView, float fromAlpha, float toAlpha) {
        this.holeView = holeView;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    public void animate() {
        ObjectAnimator.ofFloat(holeView, View.ALPHA, fromAlpha, toAlpha).setDuration(300).start();
    }
}
