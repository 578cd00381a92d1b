/*
 * Draws a stack of level bars and a progress marker for a zoom indicator. refreshBars rebuilds the
 * bars whenever the levels change. The container's weight sum equals levelCount and each bar has
 * weight 1, so every bar takes an equal share; bars at or below currentLevel get the active color.
 * setProgress moves the marker by rewriting its vertical bias through a ConstraintSet copied from
 * this layout.
 */
package com.drabenex.pictionary.ui.drawing.zoom;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class ZoomLevelIndicatorView extends ConstraintLayout {

    @BindView(R.id.zoom_more_textview)
    protected View zoomMoreView;

    @BindView(R.id.zoom_less_textview)
    protected View zoomLessView;

    @BindView(R.id.zoom_indicator_progress_view)
    protected View indicatorProgressView;

    @BindView(R.id.zoom_bar_progress_container)
    protected LinearLayout progressContainer;

    private int levelCount = 1;
    private int currentLevel = 1;

    public ZoomLevelIndicatorView(final Context context) {
        super(context);
        init();
    }

    public ZoomLevelIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomLevelIndicatorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.zoom_level_indicator_view, this);
        ButterKnife.bind(this);

        // This runs after bind, so progressContainer is set. With the default values it draws a
        // single active bar.
        refreshBars();
    }

    public void setLevels(int levelCount, int currentLevel) {
        this.levelCount = levelCount;
        this.currentLevel = currentLevel;

        refreshBars();
    }

    public void setProgress(float progress) {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);

        set.setVerticalBias(R.id.zoom_indicator_progress_view, computeBarOffset(progress));

        set.applyTo(this);
    }

    private void refreshBars() {
        progressContainer.setWeightSum(levelCount);
        progressContainer.removeAllViews();
        addBars();
    }

    private void addBars() {
        // Bars are added from the highest level down
        for (int i = levelCount; i > 0; i--) {
            // The first child added is level levelCount. With 4 levels and currentLevel 2, levels
            // 4 and 3 are grey and levels 2 and 1 use the active color. A levelCount of 0 or less
            // adds no bars.
            addBar(i);
        }
    }

    private void addBar(int level) {
        View bar = new View(getContext());
        styleBar(level, bar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        progressContainer.addView(bar, params);
    }

    private void styleBar(int index, View bar) {
        int colorRes = isActiveBar(index) ? R.color.zoom_canvas : R.color.grey_3;
        bar.setBackgroundResource(colorRes);
    }

    private boolean isActiveBar(int index) {
        return index <= currentLevel;
    }

    private float computeBarOffset(float progress) {
        // Example: levelCount 4, currentLevel 2 and progress 0.5 give 1 - 2 × 0.125 = 0.75.
        // Progress 1 at the top level gives 0.
        return 1 - (currentLevel * (progress / (float) levelCount));
    }

}
