/*
 * ScrollView that, after scrolling, calls a listener once the view has returned to the top, and
 * that can apply a requested scroll position on the next layout pass.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ResponsiveScrollView extends ScrollView {
    private ScrollStoppedListener listener;
    /**
     * Delay in milliseconds between checks of the scroll position.
     */
    private int pollInterval = 100;
    private Runnable scrollChecker;
    private int pendingScrollX = 0;
    private int pendingScrollY = 0;

    public ResponsiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollChecker = new Runnable() {
            public void run() {
                // While the view is not at the top, the same runnable reschedules itself, so
                // polling goes on every 100 ms until scrollY reaches 0.
                if(getScrollY() == 0) {
                    if(listener != null) {
                        listener.onScrollStopped();
                    }
                } else {
                    postDelayed(scrollChecker, pollInterval);
                }
            }
        };
    }

    public void setOnScrollStoppedListener(ScrollStoppedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll restarts the one checker, which reports once the view is back at the top.
        removeCallbacks(scrollChecker);
        postDelayed(scrollChecker, pollInterval);
    }

    public interface ScrollStoppedListener {
        void onScrollStopped();
    }

    public void setScrollOnLayout(int x, int y) {
        this.pendingScrollX = x;
        this.pendingScrollY = y;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Zero means no pending scroll, so a request for (0,0) is never applied. Example:
        // setScrollOnLayout(0, 250) scrolls to y 250 after the next layout, once the child has its
        // size, then clears both fields so later layouts leave the position alone.
        if (pendingScrollX > 0 || pendingScrollY > 0) {
            this.scrollTo(pendingScrollX, pendingScrollY);

            setScrollOnLayout(0,0);
        }
    }
}
