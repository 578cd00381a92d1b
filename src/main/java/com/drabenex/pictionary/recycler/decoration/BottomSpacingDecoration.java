/*
 * Adds a fixed gap of spacing pixels below every RecyclerView item, the last one included; the
 * other three edges are left as they arrive.
 */
package com.drabenex.pictionary.recycler.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }

}
