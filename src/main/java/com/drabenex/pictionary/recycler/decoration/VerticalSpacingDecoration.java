/*
 * Puts spacing above and below every RecyclerView item, so adjacent items end up twice spacing
 * apart.
 */
package com.drabenex.pictionary.recycler.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public VerticalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes the rect first, so left and right end up 0.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
        outRect.top = spacing;
    }
}
