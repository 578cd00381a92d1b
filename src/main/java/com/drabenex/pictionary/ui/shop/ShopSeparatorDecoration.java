/*
 * Draws a tinted drawable beneath each visible child of a RecyclerView across the parent's padded
 * width. It reserves the drawable's intrinsic height as bottom space for every item.
 * ShopSectionAdapter creates one per bind and tints it with the section's decoration colour.
 */
package com.drabenex.pictionary.ui.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShopSeparatorDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public ShopSeparatorDecoration(Context context, int resource) {
        divider = ContextCompat.getDrawable(context, resource);
        // Mutating before tinting keeps the colour filter on this copy rather than on other users
        // of the same drawable resource.
        divider.mutate();
    }

    public void setDividerColor(int color) {
        divider.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the gap, so a divider 8px tall adds 8px below each
        // item.
        outRect.bottom = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
