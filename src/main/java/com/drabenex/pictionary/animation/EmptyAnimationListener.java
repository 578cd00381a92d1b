/*
 * Implements every AnimationView.AnimationListener callback with an empty body, so subclasses such
 * as VisibilityAnimationListener override only the callbacks they need.
 */
package com.drabenex.pictionary.animation;

import com.drabenex.animation.AnimationView;

public class EmptyAnimationListener implements AnimationView.AnimationListener {

    @Override
    public void onStart(AnimationView animationView) {

    }

    @Override
    public void onFrame(AnimationView animationView, int frame) {

    }

    @Override
    public void onLoop(AnimationView animationView) {

    }

}
