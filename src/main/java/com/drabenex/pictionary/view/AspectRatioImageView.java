package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

    public AspectRatioImageView(final Context context) {
        super(context);
    }

    public AspectRatioImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public AspectRatioImageView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Without a drawable it measures as an ImageView; a drawable needs a nonzero intrinsic
        // width. The spec mode is ignored. Example: width 300 and a 200x100 drawable give
        // 100 * 300 / 200 = 150, with integer division.
        if (getDrawable() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the drawable's aspect ratio for the given width.
        setMeasuredDimension(width, getDrawable().getIntrinsicHeight() * width / getDrawable().getIntrinsicWidth());
    }
}
