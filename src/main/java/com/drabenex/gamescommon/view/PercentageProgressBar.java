/*
 * Compound view of a progress bar, a number label and a helper view, inflated from
 * percentage_progress_bar. It holds a duration, default 1000, and a target value, and as an
 * Animation.AnimationListener it tracks in animating whether an animation it is registered on is
 * running. The setters and getter here only store and return values.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;

public class PercentageProgressBar extends RelativeLayout implements Animation.AnimationListener {

    protected View dummyView;
    protected ProgressBar progressBar;
    protected TextView progressNumber;
    private long duration = 1000;
    private int toValue = 0;
    /**
     * True between onAnimationStart and onAnimationEnd of an animation this view is registered on.
     */
    private boolean animating = false;

    @SuppressWarnings("UnusedDeclaration")
    public PercentageProgressBar(Context context) {
        super(context);
        init();
    }

    @SuppressWarnings("UnusedDeclaration")
    public PercentageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("UnusedDeclaration")
    public PercentageProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor runs this, so the three children are bound before any setter can be
     * called.
     */
    private void init() {
        inflate(getContext(), AppResources.Layout2.percentage_progress_bar, this);
        this.dummyView = (View) findViewById(AppResources.Id.dummy_view);
        this.progressBar = (ProgressBar) findViewById(AppResources.Id.progress_bar);
        this.progressNumber =(TextView) findViewById(AppResources.Id.progress_number);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setToValue(int value) {
        this.toValue = value;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @SuppressWarnings("UnusedDeclaration")
    public int getToValue() {
        return toValue;
    }


}
