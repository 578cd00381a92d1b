/*
 * Tracks which way a ViewPager is being swiped by watching its onPageScrolled callbacks, and
 * exposes the result through getState. When a scroll starts, the current item is recorded as the
 * anchor. Each later callback compares the leftmost visible position with that anchor to set or
 * flip the direction, and a callback at rest returns the state to IDLE.
 */
package com.drabenex.gamescommon.scrollingtabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class PageStripViewPager extends ViewPager {

    private ScrollState state;
    private int anchorPage;

    public enum ScrollState {
        IDLE, GOING_LEFT, GOING_RIGHT
    }

    public PageStripViewPager(Context context) {
        super(context);
    }

    public PageStripViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if ((state == ScrollState.IDLE) && positionOffset > 0) {
            anchorPage = getCurrentItem();
            // ViewPager reports the leftmost visible page. From current item 3, a swipe toward
            // page 4 gives position 3, which counts as right, while a swipe toward page 2 gives
            // position 2, which counts as left.
            state = (position == anchorPage ? ScrollState.GOING_RIGHT : ScrollState.GOING_LEFT);
        }

        // The direction flips when the visible position crosses the page the scroll started on.
        final boolean goingRight = position == anchorPage;
        if (state == ScrollState.GOING_RIGHT && !goingRight) {
            state = ScrollState.GOING_LEFT;
        } else if (state == ScrollState.GOING_LEFT && goingRight) {
            state = ScrollState.GOING_RIGHT;
        }

        final float settledOffset = isSettled(positionOffset) ? 0 : positionOffset;

        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        // The reset comes after the super call, so listeners still see the direction during the
        // final at-rest callback.
        if (settledOffset == 0) {
            state = ScrollState.IDLE;
        }
    }

    // Offsets this close to zero count as a page at rest.
    private boolean isSettled(float positionOffset) {
        return Math.abs(positionOffset) < 0.0001;
    }

    public ScrollState getState() {
        return state;
    }
}
