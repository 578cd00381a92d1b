/*
 * Pads the first item on the left and the last item on the right by half the free width, which
 * puts the center of either end item at the center of the list.
 */
package com.drabenex.pictionary.ui.category.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parentRecyclerView, RecyclerView.State state) {
        int itemPosition = parentRecyclerView.getChildAdapterPosition(view);

        if (isFirstItem(itemPosition)) {
            outRect.left = calculateOffset(parentRecyclerView, view);
        } else if (isLastItem(state, itemPosition)) {
            outRect.right = calculateOffset(parentRecyclerView, view);
        }
    }

    private int calculateOffset(RecyclerView parentRecyclerView, View view) {
        int parentWidth = parentRecyclerView.getWidth();
        int itemWidth = getItemWidth(view, parentWidth);

        // Parent 900 and item 600 give 450 - 300 = 150 px of padding.
        return Math.round((parentWidth * 0.5f) - (itemWidth * 0.5f));
    }

    private int getItemWidth(View view, int parentWidth) {
        int itemWidth = view.getWidth();

        // A width of 0, as before layout, falls back to the layout params width and then to two
        // thirds of the parent.
        if (itemWidth == 0) {
            itemWidth = view.getLayoutParams().width;

            // Category width is 2/3 of parent width
            if (itemWidth == 0) {
                itemWidth = Math.round(parentWidth * (2.0f / 3.0f));
            }
        }

        return itemWidth;
    }

    private boolean isLastItem(RecyclerView.State state, int itemPosition) {
        return itemPosition == state.getItemCount() - 1;
    }

    private boolean isFirstItem(int itemPosition) {
        return itemPosition == 0;
    }
}
