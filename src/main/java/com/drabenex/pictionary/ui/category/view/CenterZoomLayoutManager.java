package com.drabenex.pictionary.ui.category.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Scales each child by how far its center is from the container's center. A child at the center
 * keeps full size. Children at or beyond maxDistance shrink to 1 - shrinkAmount.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {


    private final float shrinkAmount;
    private final float maxDistanceRatio;

    /**
     * These defaults hold only until the first completed layout, when updateScaleBounds replaces
     * centerPosition, maxDistance and scaleRange.
     */
    private float minDistance = 0f;
    private float maxDistance = 1f;

    private float minScale = 1f;
    private float scaleRange = 1f;

    private float centerPosition = 1f;

    /**
     * @param context The context.
     * @param orientation Layout orientation.
     * @param reverseLayout When set to true, layouts from end to start.
     * @param shrinkAmount Amount to shrink the side children.
     * @param maxDistanceRatio Ratio of half the container's length, at which a child view is
     *                         considered the maximum distance from the center, and will be shrunk
     *                         the full amount given by [shrinkAmount].
     */
    public CenterZoomLayoutManager(
            Context context,
            int orientation,
            boolean reverseLayout,
            float shrinkAmount,
            float maxDistanceRatio) {
        super(context, orientation, reverseLayout);
        this.shrinkAmount = shrinkAmount;
        this.maxDistanceRatio = maxDistanceRatio;


    }


    /**
     * With the defaults, children at the far edge are drawn at 0.85 scale, and full shrink is
     * reached at 90% of half the container length.
     */
    public CenterZoomLayoutManager(
            Context context){
        this(context, RecyclerView.VERTICAL, false, 0.15f, 0.9f);
    }

    public CenterZoomLayoutManager(
            Context context,
            int orientation,
            boolean reverseLayout) {
        this(context, orientation, reverseLayout, 0.15f, 0.9f);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Bounds are recomputed after every layout, so a change in the container's size is picked
        // up.
        updateScaleBounds();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Zero-distance scrolls scale the children right after layout. Without them, children keep
        // their old scale until the user scrolls.
        scrollHorizontallyBy(0, recycler, state);
        scrollVerticallyBy(0, recycler, state);
    }

    /**
     * On vertical scroll by, handle the default business logic for scrolling (by calling
     * [LinearLayoutManager.scrollVerticallyBy]), and also perform the scaling logic for the child
     * views.
     */
    @Override
    public int scrollVerticallyBy(
            int dy,
            RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        // Scaling runs before the scroll is applied, so it uses the children's positions from
        // before this scroll step.
        scaleChildren(getOrientation());
        return super.scrollVerticallyBy(dy, recycler, state);
    }


    /**
     * On horizontal scroll by, handle the default business logic for scrolling
     * (by calling [LinearLayoutManager.scrollHorizontallyBy]), and also perform the scaling logic
     * for the child views.
     */
    @Override
    public int scrollHorizontallyBy(
            int dx,
            RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        scaleChildren(getOrientation());
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * For each child view calculate its distance from the middle of the RecyclerView, and scale it
     * relative to the maximum allowed distance from the center.
     */
    private void scaleChildren(int orientation) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            final float childMiddle = getViewCenter(child, orientation);
            final float d = clampedDistance(childMiddle);
            float scale = interpolateScale(d);
            applyScale(child, scale);
        }
    }

    /**
     * Recomputes the center, the maximum shrink distance and the scale at that distance.
     */
    private void updateScaleBounds(){
        centerPosition = computeCenter();
        maxDistance = maxDistanceRatio * centerPosition;
        scaleRange = 1f - shrinkAmount;
    }

    private float computeCenter() {
        int parentSize = (getOrientation() == RecyclerView.VERTICAL) ?
                getHeight() : getWidth();

        // Half of the full width or height; padding is not subtracted.
        return parentSize / 2f;
    }

    /**
     * Linear from minScale at minDistance to scaleRange at maxDistance. With the example bounds, d
     * = 225 gives 1 + (0.85 - 1) * 225 / 450 = 0.925.
     */
    private float interpolateScale(float d) {
        return minScale + (scaleRange - minScale) * (d - minDistance) / (maxDistance - minDistance);
    }

    /**
     * The cap keeps children far from the center at the smallest scale instead of shrinking
     * further.
     */
    private float clampedDistance(float childMiddle) {
        return Math.min(maxDistance, Math.abs(centerPosition - childMiddle));
    }

    private void applyScale(View child, float scale) {
        child.setScaleX(scale);
        child.setScaleY(scale);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller = createSmoothScroller(recyclerView);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private LinearSmoothScroller createSmoothScroller(final RecyclerView recyclerView) {
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time to travel one inch, converted to milliseconds per pixel. At 480 dpi that is
                // 75 / 480 ≈ 0.156 ms, so 1000 px take about 156 ms.
                float MILLISECONDS_PER_INCH = 75f;
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
    }


    /**
     * Decorated bounds include item decoration insets, so the midpoint covers the whole slot each
     * child occupies.
     */
    private float getViewCenter(View child, int orientation) {
        return orientation == RecyclerView.VERTICAL ?
                (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f :
                (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f;
    }

}
