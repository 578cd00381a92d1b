/*
 * Spaces a horizontal RecyclerView: neighbouring items are separated by spacing, split evenly
 * between them, while the first item's left and the last item's right get endSpacing instead.
 */
package com.drabenex.pictionary.recycler.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenex.pictionary.utils.ResourceUtils;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private int endSpacing = 0;

    public HorizontalSpacingDecoration(Integer spacing) {
        // A null argument means no spacing; otherwise the value is converted through
        // ResourceUtils.getPixelDimension.
        this.spacing = spacing != null ? ResourceUtils.getPixelDimension(spacing) : 0;
    }

    public HorizontalSpacingDecoration(Integer spacing, Integer endSpacing) {
        this(spacing);
        this.endSpacing = endSpacing != null ? ResourceUtils.getPixelDimension(endSpacing) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        if (position == state.getItemCount() - 1) {
            outRect.right = endSpacing;
            outRect.left = spacing/2;
        } else {
            // Example with spacing 16 and endSpacing 24: the first item gets 24 left and 8 right,
            // middle items 8 on each side, and the last item 8 left and 24 right; an odd spacing
            // loses a pixel to integer division.
            outRect.right = spacing/2;
            outRect.left = spacing/2;
        }
        // This check runs last and keeps the right edge of the last item, so a single-item list
        // gets endSpacing on both sides.
        if(position == 0) {
            outRect.left = endSpacing;
        }
    }

}
