/*
 * An image view whose measured height never exceeds a maxHeight read from XML; width measuring is
 * left to the parent class.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.pictionary.AppIds;

public class LimitedImageView extends AppCompatImageView {
    /**
     * Pixel cap read from the styleable. It is 0 when the attribute is absent, which caps the
     * height at 0.
     */
    private int maxHeight;

    public LimitedImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LimitedImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.LimitedImageView);
        maxHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: if the parent offers 600 px and maxHeight is 400, super measures with AT_MOST
        // 400; if 300 px is offered, it gets AT_MOST 300. The mode becomes AT_MOST in every case,
        // so an exact parent height turns into an upper bound.
        int totalHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (totalHeight > maxHeight) {
            totalHeight = maxHeight;
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.AT_MOST));
    }
}
