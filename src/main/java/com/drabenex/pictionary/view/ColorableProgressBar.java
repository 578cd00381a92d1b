/*
 * A progress bar whose indeterminate drawable is tinted with a color resource read from XML or set
 * in code, with a fallback color when none is given.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;

public class ColorableProgressBar extends ProgressBar {

    /**
     * Holds a color resource id, not a color value, and is 0 until it is read or set.
     */
    private int indeterminateColor;

    public ColorableProgressBar(final Context context) {
        super(context);
        applyAttributes(null, 0);
    }

    public ColorableProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    public ColorableProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs, defStyleAttr);
    }

    private void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        readAttributes(attrs, defStyleAttr);
        setIndeterminateColor(indeterminateColor);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        // Without attributes the field stays 0, so applyAttributes ends up with the fallback
        // color.
        if(attrs == null){
            return;
        }
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppIds.styleable.ColorableProgressBar, defStyleAttr, 0);
        // A missing attribute yields -1, which also leads to the fallback.
        indeterminateColor = typedArray.getResourceId(0, -1);
        typedArray.recycle();
    }

    public void setIndeterminateColor(int color) {
        this.indeterminateColor = color;
        // Example: 0 and -1 both become R.color.blue_6, and the field keeps that id afterwards.
        if(indeterminateColor <= 0){
            indeterminateColor = R.color.blue_6;
        }
        final Drawable indeterminateDrawable = getIndeterminateDrawable();
        if(indeterminateDrawable != null) {
            // The id is resolved to a color and multiplied into the drawable's pixels; with no
            // indeterminate drawable only the field changes.
            indeterminateDrawable.setColorFilter(ContextCompat.getColor(getContext(), indeterminateColor), PorterDuff.Mode.MULTIPLY);
        }
    }
}
