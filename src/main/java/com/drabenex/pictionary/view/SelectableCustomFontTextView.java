/*
 * A text view that toggles a ticked look. When shown, it restores the compound drawables it had at
 * creation and switches to a highlight color; when hidden, it strips all four drawables and goes
 * back to the original text color. Creation captures the drawables and the normal color once, then
 * starts hidden, so any declared drawables stay invisible until setTickVisible(true). On API 17
 * and later the start/end-aware drawables are used; on earlier levels, the left/top/right/bottom
 * ones.
 */
package com.drabenex.pictionary.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.tools.widget.CustomFontTextView;

public class SelectableCustomFontTextView extends CustomFontTextView {

    private int normalTextColor;
    private int highlightTextColor;

    private Drawable[] emptyDrawables;
    private Drawable[] compoundDrawables;
    private Drawable[] compoundDrawablesRelative;

    private boolean tickVisible;

    public SelectableCustomFontTextView(Context context) {
        // No attributes are available, so the highlight color falls back to its default.
        super(context);
        initialize(context, null);
    }

    public SelectableCustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public SelectableCustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Drawables and the text color must be captured before setTickVisible(false) clears the
        // drawables. In the reverse order the originals would be lost.
        readHighlightAttributes(context, attrs);
        saveOriginalDrawables();
        emptyDrawables = getEmptyDrawables();
        // This is read after the superclass constructor, so it reflects the color set by XML or
        // style.
        normalTextColor = getCurrentTextColor();

        setTickVisible(false);
    }

    private void readHighlightAttributes(Context context, AttributeSet attrs) {
        TypedArray textHighlightAttrs = context.obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.TextHighlighted);
        int defaultTextColor = context.getResources().getColor(R.color.black);
        // Index 0 is the only attribute read from the styleable array, and black is used when it
        // is absent. recycle returns the TypedArray for reuse.
        this.highlightTextColor = textHighlightAttrs.getInt(0, defaultTextColor);
        textHighlightAttrs.recycle();
    }

    private void saveOriginalDrawables() {
        // Only one of the two arrays is filled, depending on API level; the other stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            compoundDrawablesRelative = getCompoundDrawablesRelative();
        } else {
            compoundDrawables = getCompoundDrawables();
        }
    }

    public void setTickVisible(boolean visible) {
        this.tickVisible = visible;
        applyTickState(visible);
    }

    private void applyTickState(boolean tickVisible) {
        if (tickVisible) {
            applyDrawables(compoundDrawablesRelative, compoundDrawables);
            setTextColor(highlightTextColor);
        } else {
            applyDrawables(emptyDrawables, emptyDrawables);
            setTextColor(normalTextColor);
        }
    }

    private void applyDrawables(Drawable[] drawablesRelative, Drawable[] drawables) {
        // On API 17 and later compoundDrawables is null, so the relative array is the one that
        // applies. emptyDrawables is passed for both arguments, so clearing works on any level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && drawablesRelative != null) {
            setOriginalDrawablesRelative(drawablesRelative);
        } else if (drawables != null) {
            setOriginalDrawables(drawables);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setOriginalDrawablesRelative(Drawable[] drawablesRelative) {
        // Order is start, top, end, bottom, so each array needs at least four entries.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawablesRelative[0], drawablesRelative[1], drawablesRelative[2], drawablesRelative[3]);
    }

    private void setOriginalDrawables(Drawable[] drawables) {
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    private Drawable[] getEmptyDrawables() {
        return new Drawable[]{null, null, null, null};
    }

    public boolean isTickVisible() {
        return tickVisible;
    }
}
