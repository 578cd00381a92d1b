/*
 * Fades a root view from opaque to transparent over 400 ms with a new animator per call, then
 * marks it INVISIBLE when the fade ends; no callback reaches the caller.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class FadeOutAndHide {
    
    private static final float TRANSPARENT_ALPHA = 0f;
    private static final float OPAQUE_ALPHA = 1f;
    
    private final View root;

    public static final Companion Companion = new Companion();

    public FadeOutAndHide(View root) {
        this.root = root;
    }

    public final void fadeOut() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(root, View.ALPHA, OPAQUE_ALPHA, TRANSPARENT_ALPHA);
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Alpha 0 alone leaves the view in place and touchable; INVISIBLE stops it drawing
                // and taking touches. This also runs on cancel, since a cancelled animator still
                // calls onAnimationEnd.
                root.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
