/*
 * RecyclerView that asks a listener for more items when scrolling brings the end of the list into
 * view. start must be called before scrolling or enabling, because it creates the scroll listener
 * that enableEndless uses. A loading flag allows one request at a time: it is set when a load is
 * triggered and cleared only by finishLoading, so callers must call finishLoading when their load
 * completes. Detaching from the window disables loading and drops the listener.
 */
package com.drabenex.pictionary.recycler;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.annimon.stream.Optional;

public class EndlessRecyclerView extends RecyclerView {

    /**
     * Number of items from the end within which the last laid-out item triggers a load.
     */
    private int visibleThreshold;
    private boolean enabled;
    /**
     * True from a triggered load until finishLoading is called; while true, no further load is
     * triggered.
     */
    private boolean loading;

    private EndlessScrollListener scrollListener;
    private Optional<LoadMoreListener> loadMoreListener = Optional.empty();

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public EndlessRecyclerView(Context context) {
        super(context);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener and threshold are set before enabling, because enableEndless may check
     * isNearEnd at once and trigger a load.
     */
    public void start(boolean enabled, LoadMoreListener listener, int visibleThreshold) {
        loading = false;

        scrollListener = new EndlessScrollListener();
        addOnScrollListener(scrollListener);

        setLoadMoreListener(listener);
        setItemsVisibleThreshold(visibleThreshold);
        if (enabled) enableEndless(); else disableEndless();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        // Null is allowed and stored as an empty Optional. A triggered load then only sets loading
        // and calls nothing.
        this.loadMoreListener = Optional.ofNullable(listener);
    }

    public void disableEndless() {
        enabled = false;
    }

    public void enableEndless() {
        enabled = true;
        // The check is posted, so it runs later rather than during this call. If the list is
        // already short or at its end, a load starts without any scroll. This needs the scroll
        // listener that start creates.
        post(() -> { if (scrollListener.isNearEnd()) triggerLoadMore(this); });
    }

    @Deprecated
    public void setEndlessEnabled(boolean enabled) {
        if (enabled) enableEndless(); else disableEndless();
    }

    public void setItemsVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (loading || !enabled) {
                return;
            }
            if (isNearEnd()) {
                triggerLoadMore(recyclerView);
            }
        }

        public boolean isNearEnd() {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            int itemCount = layoutManager.getItemCount();

            // A list with no more items than the threshold counts as near its end, e.g. threshold
            // 5 with 3 items, or an empty list.
            if (itemCount <= visibleThreshold) return true;

            View lastView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
            int lastViewPos = getChildAdapterPosition(lastView);

            // -1 means the last child has no adapter position, so no load is triggered.
            if (lastViewPos == -1) return false;

            // The last child must be within the threshold of the end: with 20 items and threshold
            // 5, positions below 14 return false.
            if (lastViewPos < itemCount - 1 - visibleThreshold)
                return false;

            OrientationHelper orientationHelper;
            if (layoutManager.canScrollVertically()) {
                orientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
            } else {
                orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }

            // Even then, a load triggers only if the last view's decorated start edge lies before
            // the end of the padded area, that is, if that view is at least partly inside the
            // visible bounds.
            int boundsBottom = orientationHelper.getEndAfterPadding();
            int lastViewBottom = orientationHelper.getDecoratedStart(lastView);
            return lastViewBottom < boundsBottom;
        }

    }

    /**
     * Loading is set synchronously so repeated scroll events cannot trigger a second load. The
     * listener call is posted to the view's queue instead of running inside the scroll callback.
     */
    private void triggerLoadMore(RecyclerView recyclerView) {
        if (!loading) {
            loading = true;
            recyclerView.post(() -> loadMoreListener.executeIfPresent(LoadMoreListener::onLoadMore));
        }
    }

    public void finishLoading() {
        loading = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        disableEndless();
        setLoadMoreListener(null);
        super.onDetachedFromWindow();
    }

}
