/*
 * Adds a hook to the auto-scrolling pager that reports each touch event reaching
 * onInterceptTouchEvent to an optional listener.
 */
package com.drabenex.gamescommon.dashboard.impl.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.drabenex.widget.viewpager.AutoScrollViewPager;

public class BannerAutoScrollViewPager extends AutoScrollViewPager {

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener only observes the event. Whether the pager intercepts is still decided by
        // the superclass.
        if (interceptTouchListener != null) {
            interceptTouchListener.onInterceptTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface InterceptTouchListener {
        void onInterceptTouch(MotionEvent ev);
    }

    private InterceptTouchListener interceptTouchListener;

    public BannerAutoScrollViewPager(Context context) {
        super(context);
    }

    public BannerAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pass null to stop the reporting.
     */
    public void setOnInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }
}
