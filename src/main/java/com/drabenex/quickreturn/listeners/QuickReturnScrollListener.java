package com.drabenex.quickreturn.listeners;

import android.view.View;
import android.widget.AbsListView;

/**
 * Slides the header up out of sight while the list scrolls down, and back in as soon as it
 * scrolls up.
 */
public class QuickReturnScrollListener implements AbsListView.OnScrollListener {

    private final View header;
    private int lastFirstVisibleItem;
    private int lastTop;

    public QuickReturnScrollListener(View header) {
        this.header = header;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        int top = first == null ? 0 : first.getTop();
        boolean scrollingDown = firstVisibleItem > lastFirstVisibleItem
                || (firstVisibleItem == lastFirstVisibleItem && top < lastTop);
        boolean scrollingUp = firstVisibleItem < lastFirstVisibleItem
                || (firstVisibleItem == lastFirstVisibleItem && top > lastTop);
        if (scrollingDown && firstVisibleItem > 0) {
            header.setTranslationY(-header.getHeight());
        } else if (scrollingUp || firstVisibleItem == 0) {
            header.setTranslationY(0);
        }
        lastFirstVisibleItem = firstVisibleItem;
        lastTop = top;
    }
}
