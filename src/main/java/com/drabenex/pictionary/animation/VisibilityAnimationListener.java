/*
 * Shows the AnimationView when its animation starts. On its first loop, it hides the view and
 * clears the update listener, so the view disappears after one pass; a null view is ignored.
 */
package com.drabenex.pictionary.animation;

import android.view.View;

import com.drabenex.animation.AnimationView;

public class VisibilityAnimationListener extends EmptyAnimationListener {

    @Override
    public void onStart(AnimationView animationView) {
        if (animationView == null) {
            return;
        }
        animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoop(AnimationView animationView) {
        if (animationView == null) {
            return;
        }
        animationView.setVisibility(View.INVISIBLE);
        animationView.setUpdateListener(null);
    }

}
