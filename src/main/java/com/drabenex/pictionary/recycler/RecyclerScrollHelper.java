/*
 * Pages a RecyclerView that uses a LinearLayoutManager forward or backward, scrolling smoothly by
 * about one screenful of items. A page is counted as the number of attached child views, measured
 * from the last or first fully visible position. setRecyclerView must be called first. The scroll
 * methods return silently for other layout managers, while the page queries and layoutManager()
 * assume a LinearLayoutManager.
 */
package com.drabenex.pictionary.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerScrollHelper {

    private RecyclerView recyclerView;

    public void setRecyclerView(RecyclerView recyclerViewFriends) {
        this.recyclerView = recyclerViewFriends;
    }

    public void scrollForward() {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        if (canScrollForward()) {
            // Example: last fully visible position 7 with 4 children targets 11, and the target is
            // clamped to the adapter's item count.
            int finalVisibleItem = layoutManager().findLastCompletelyVisibleItemPosition();
            int destinationItem = finalVisibleItem + layoutManager().getChildCount();
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            int postTarget = Math.min(destinationItem, totalItemCount);
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, postTarget);
        }
    }

    public void scrollBackward() {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        // This returns -1 when no item is fully visible, and canScrollBackward treats that as
        // nothing to go back to.
        int firstCompletlyVisibleItemPosition = layoutManager().findFirstCompletelyVisibleItemPosition();

        if (canScrollBackward()) {
            // Example: first fully visible position 9 with 4 children targets 5; starting from 2,
            // the target stops at 0.
            int posTarget = Math.max(firstCompletlyVisibleItemPosition - layoutManager().getChildCount(), 0);
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, posTarget);
        }
    }

    public boolean hasNextPage() {
        // True when one more forward page still leaves items beyond it. For example, last fully
        // visible 3 with 4 children needs more than 8 items.
        return layoutManager().findLastCompletelyVisibleItemPosition() + layoutManager().getChildCount() + 1 < recyclerView.getAdapter().getItemCount();
    }

    public boolean hasPreviousPage() {
        // True when the first fully visible position exceeds the child count, e.g. position 5 with
        // 4 children.
        return layoutManager().findFirstCompletelyVisibleItemPosition() > layoutManager().getChildCount();
    }

    private boolean canScrollForward() {
        // Any item after the last fully visible one allows a forward scroll. Even -1, when no item
        // is fully visible, allows it if the adapter has items.
        return layoutManager().findLastCompletelyVisibleItemPosition() + 1 < recyclerView.getAdapter().getItemCount();
    }

    private boolean canScrollBackward() {
        return layoutManager().findFirstCompletelyVisibleItemPosition() > 0;
    }

    public LinearLayoutManager layoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }
}
