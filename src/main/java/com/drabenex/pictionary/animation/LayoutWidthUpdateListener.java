package com.drabenex.pictionary.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's layout width to the animated int value, and asks for a new layout when told to.
 */
public class LayoutWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;
    private final boolean requestLayout;

    public LayoutWidthUpdateListener(View view, boolean requestLayout) {
        this.view = view;
        this.requestLayout = requestLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(params);
        if (requestLayout) {
            view.requestLayout();
        }
    }
}
