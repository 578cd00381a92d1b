package com.drabenex.pictionary.animation;

import android.view.animation.Animation;

/**
 * A view animation listener whose callbacks do nothing; subclasses override onAnimationEnd.
 */
public class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
