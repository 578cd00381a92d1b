/*
 * Runs two animations in parallel. The background view fades from transparent to opaque over 500
 * ms, while a CategoryTransition moves and scales the category view from frameStart to frameEnd.
 * The caller's listener is attached only to the transition set, so it reports the move's end, not
 * the fade's.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.drabenex.pictionary.view.Frame;

public final class CategoryBackgroundTransition {
    
    private final ObjectAnimator backgroundFader;
    private final CategoryTransition categoryTransition;

    public CategoryBackgroundTransition(View animableBackground, View categoryView) {
        categoryTransition = new CategoryTransition(categoryView);
        // The alpha and duration constants are declared further down, but they are static, so they
        // are already set when the constructor runs.
        backgroundFader = ObjectAnimator.ofFloat(animableBackground, View.ALPHA, TRANSPARENT_ALPHA, OPAQUE_ALPHA);
        backgroundFader.setDuration(DURATION);
    }
    
    private static final float OPAQUE_ALPHA = 1.0f;
    private static final float TRANSPARENT_ALPHA = 0.0f;
    public static final Companion Companion = new Companion();
    private static final long DURATION = 500;
    
    public final void playTransition(AnimatorListenerAdapter listener, Frame frameStart, Frame frameEnd) {
        // Built once in the constructor, so every call restarts the same transparent-to-opaque
        // fade.
        backgroundFader.start();
        categoryTransition.playTransition(frameStart, frameEnd, listener);
    }

    /**
     * Holds no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
