/*
 * Vertical slide that moves a view from fromY to toY over the given duration in milliseconds,
 * decelerating as it ends, and runs a callback when it finishes.
 */
package com.drabenex.crackme.gallery;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideAnimation extends TranslateAnimation {
    public SlideAnimation(Context context, int duration, float fromY, float toY, final Runnable onEnd) {
        // Both X deltas are 0, so only the vertical offset changes. These four arguments are
        // absolute pixel values.
        super(0f, 0f, fromY, toY);
        setDuration(duration);
        setInterpolator(context, android.R.anim.decelerate_interpolator);
        // The view keeps its end position after the animation instead of snapping back.
        setFillAfter(true);
        setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onEnd.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
