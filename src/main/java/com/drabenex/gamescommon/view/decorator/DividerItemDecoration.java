/*
 * Draws a divider drawable over a RecyclerView that uses a LinearLayoutManager, one divider per
 * visible child along the list's axis. The constructor reads the divider from the theme's
 * listDivider attribute. onDrawOver then places it at each child's leading edge, using
 * getOrientation to pick vertical or horizontal geometry and to reject other layout managers. The
 * drawFirst and drawLast flags decide whether a divider also appears before the first visible
 * child and after the last one.
 */
package com.drabenex.gamescommon.view.decorator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * When false, drawing starts at child index 1, so only the gaps between visible children get a
     * divider.
     */
    private boolean drawFirst = false;
    /**
     * When true, one more divider is drawn just past the trailing edge of the last visible child.
     */
    private boolean drawLast = false;

    public DividerItemDecoration(Context context, AttributeSet attrs) {
        // The theme may leave listDivider unset, in which case the drawable is null and onDrawOver
        // draws no dividers.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        final int orientation = getOrientation(parent);
        final int childCount = parent.getChildCount();

        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;
        int boundsWidth = 0;

        // A vertical list gets full-width bars as tall as the drawable's intrinsic height, inset
        // by the parent's horizontal padding. A horizontal list gets full-height bars as wide as
        // its intrinsic width, inset by the vertical padding.
        if (orientation == LinearLayoutManager.VERTICAL) {
            boundsWidth = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else {
            boundsWidth = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        int firstPosition = drawFirst ? 0 : 1;
        for (int i = firstPosition; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar starts at the outer edge of the child's top margin. With three visible
                // children and drawFirst false, bars sit at the tops of children 1 and 2.
                top = child.getTop() - params.topMargin;
                bottom = top + boundsWidth;
            } else { // horizontal
                left = child.getLeft() - params.leftMargin;
                right = left + boundsWidth;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        if (drawLast && childCount > 0) {
            final View child = parent.getChildAt(childCount - 1);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + boundsWidth;
            } else { // horizontal
                left = child.getRight() + params.rightMargin;
                right = left + boundsWidth;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Only a LinearLayoutManager reports an orientation here, and any other layout manager makes
     * drawing fail with the exception below.
     */
    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

}
