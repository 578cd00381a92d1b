/*
 * Lets a nested grid report a size that wraps its content. onMeasure measures every adapter item
 * through the recycler with measureChild. It sums row extents along the orientation and takes the
 * cross size from the first item. An EXACTLY spec from the parent still wins for that side. The
 * shared itemSize array carries each child's size, margins included, from measureChild back to
 * onMeasure.
 */
package com.drabenex.pictionary.ui.shop;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ShopSectionLayoutManager extends GridLayoutManager {

    /**
     * Scratch buffer reused for every child: [0] is width and [1] is height, both with margins. If
     * measureChild fails, it keeps the previous child's values.
     */
    private int[] itemSize = new int[2];

    public ShopSectionLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Vertical: heights add up per row (an item at span index 0 starts one) and width comes from
        // item 0. For example, three items 100px tall with one span give 300. With no items both sides are 0.
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);

            // Horizontal mirrors the vertical case: a new column starts at span index 0 and adds
            // its width, and the height comes from item 0.
            if (getOrientation() == HORIZONTAL) {
                if (getSpanSizeLookup().getSpanIndex(i, getSpanCount()) == 0) {
                    width = width + (itemSize[0]);
                }
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                // With ShopSectionAdapter's lookup (3,3,2,2,2 of 6 spans), span index 0 falls at
                // positions 0 and 2 of each group of five, so five items 100px tall measure 200.
                if (getSpanSizeLookup().getSpanIndex(i, getSpanCount()) == 0) {
                    height = height +  (itemSize[1]);
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
        }

        // Only EXACTLY keeps the parent's size; AT_MOST and UNSPECIFIED both take the summed size,
        // which is not capped at the AT_MOST limit.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        try {
            // The view is returned with recycleView after measuring so the recycler can reuse it.
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // getChildMeasureSpec removes the padding from the available size, and the child's
                // own layout width and height decide the resulting spec.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        p.width);

                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        p.height);

                view.measure(childWidthSpec, childHeightSpec);
                // Margins are added so the row sums include the gaps around items.
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
