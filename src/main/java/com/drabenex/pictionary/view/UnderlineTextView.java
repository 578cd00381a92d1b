/*
 * Paints an optional drawable as a strip along the bottom of a custom-font text view. The drawable
 * is read once from the styled attributes at construction. When it is present, the bottom padding
 * grows by its intrinsic height so the text sits above it, and draw paints it on every frame.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.drabenex.pictionary.AppIds;
import com.drabenex.tools.widget.CustomFontTextView;

public class UnderlineTextView extends CustomFontTextView {

    private Drawable underlineDrawable;

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Only index 0 of the styleable array is read; if that attribute is missing the drawable
        // stays null, and then neither the padding nor the drawing changes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.UnderlineTextView);
        underlineDrawable = typedArray.getDrawable(0);

        if (underlineDrawable != null) {
            updatePadding();
        }
        typedArray.recycle();
    }

    private void updatePadding() {
        // The height is added to the existing bottom padding: a 4 px drawable on a view with 8 px
        // bottom padding gives 12 px.
        this.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + underlineDrawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        if(underlineDrawable != null) {
            // Bounds are recomputed from the current size on each draw, so the strip follows
            // resizes; it is painted before super.draw, so the view's own drawing lands on top of
            // it.
            underlineDrawable.setBounds(0, getHeight() - underlineDrawable.getIntrinsicHeight(), getWidth(), getHeight());
            underlineDrawable.draw(canvas);
        }
        super.draw(canvas);
    }
}
