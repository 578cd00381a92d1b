/*
 * Shakes a view with four sequential rotations that swing from 3 degrees either way down to rest
 * at 0.
 */
package com.drabenex.pictionary.animation;

import android.view.View;

public class DefaultShakeAnimation extends ShakeAnimation {

    public DefaultShakeAnimation(View target) {
        super(target);
        buildSteps();
    }

    private void buildSteps() {
        addRotation(-3f, 3f);
        addRotation(3f, -2f);
        addRotation(-2f, 1f);
        addRotation(1f, 0f);
    }

}
