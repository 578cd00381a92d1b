/*
 * Fades a root view from opaque to transparent over 500 ms with a new ObjectAnimator per call and
 * hands the caller's listener to it. Visibility is not changed, so the view ends at alpha 0 but
 * still visible in layout.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class FadeOutAnimator {

    private static final float OPAQUE_ALPHA = 1.0f;
    private static final float TRANSPARENT_ALPHA = 0.0f;
    private static final long FADE_DURATION = 500;
    private final View rootView;

    public FadeOutAnimator(View rootView) {
        this.rootView = rootView;
    }

    public static final Companion Companion = new Companion();
    
    public final void fadeOut(AnimatorListenerAdapter listener) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, OPAQUE_ALPHA, TRANSPARENT_ALPHA);
        alphaAnimator.setDuration(FADE_DURATION);
        // Added before start, so the listener also receives onAnimationStart. Because the start
        // value is fixed at 1, a view already faded jumps back to opaque first.
        alphaAnimator.addListener(listener);
        alphaAnimator.start(); 
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
