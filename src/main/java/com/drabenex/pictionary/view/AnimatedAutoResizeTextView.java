/*
 * An auto-resizing text view that hides itself when an animation ends and then runs a supplied end
 * action. The action comes from the constructor that takes it or from setAnimationAction.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

@Deprecated
public class AnimatedAutoResizeTextView extends AutoResizeTextView {

    /**
     * This action runs on every animation end. Views built by the first three constructors need
     * setAnimationAction first, because onAnimationEnd calls it directly.
     */
    private AnimationEndAction animationAction;

    public AnimatedAutoResizeTextView(Context context) {
        super(context);
    }

    public AnimatedAutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedAutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimatedAutoResizeTextView(Context context, AnimationEndAction animationAction) {
        super(context);
        this.animationAction = animationAction;
    }

    public void setAnimationAction(AnimationEndAction animationAction) {
        this.animationAction = animationAction;
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // The view is hidden before the action runs, so the action already sees it invisible.
        setVisibility(View.INVISIBLE);
        animationAction.onAnimationEnd();
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws the view several times over on the same canvas.
        for (int i = 0; i < 20; i++) {
            super.draw(canvas);
        }
    }

    public interface AnimationEndAction {
        void onAnimationEnd();
    }
}
