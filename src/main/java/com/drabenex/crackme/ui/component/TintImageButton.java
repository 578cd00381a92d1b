/*
 * Image button that tints its drawable from a color state list. The list comes from the
 * crackMeTint attribute when the view is inflated with attributes, and a built-in gray list is
 * used otherwise. Each time the drawable state changes, the color for the current state is picked
 * and applied to the drawable as a SRC_ATOP color filter.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.drabenex.crackme.Resources2;

public class TintImageButton extends AppCompatImageButton {

    /**
     * The color state list that applyTint reads; every constructor sets it before any drawable
     * state change can happen.
     */
    private ColorStateList tint;

    public TintImageButton(Context context) {
        super(context);
        // Code-created buttons have no attributes, so they start with the built-in list.
        tint = new ColorStateList(createStates(), createColors());
    }

    public TintImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TintImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // The array comes from a framework pool and is recycled right after loadTint has read it.
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, Resources2.Styleable.TintImageButton, 0, 0);
        loadTint(array);
        array.recycle();
    }

    private void loadTint(TypedArray array) {
        try {
            // This returns null when the attribute is not set; both that case and any
            // RuntimeException while parsing fall back to the built-in list.
            tint = array.getColorStateList(Resources2.Styleable.TintImageButton_crackMeTint);
            if (tint == null) {
                tint = new ColorStateList(createStates(), createColors());
            }
        } catch (RuntimeException ex) {
            tint = new ColorStateList(createStates(), createColors());
        }
    }

    private int[][] createStates() {
        // ColorStateList uses the first spec that the current state satisfies, so an enabled and
        // pressed button matches the enabled entry.
        return new int[][]{{android.R.attr.state_enabled},
                {android.R.attr.state_pressed}};
    }

    private int[] createColors() {
        // Both states are gray, so the built-in list gives the same color whatever the state.
        final int normal = Color.GRAY;
        final int pressed = Color.GRAY;

        return new int[]{
                normal,
                pressed
        };
    }

    @Override
    protected void drawableStateChanged() {
        // The filter is set before super runs, so the drawable already has the new color when its
        // state is updated.
        applyTint();
        super.drawableStateChanged();
    }

    private void applyTint() {
        final int defaultColor = tint.getDefaultColor();
        // If no spec matches, for example on a disabled button with the built-in list, the default
        // color is used.
        final int correctTint = tint.getColorForState(getDrawableState(), defaultColor);
        // SRC_ATOP paints the color only over the drawable's opaque pixels and keeps its alpha.
        getDrawable().setColorFilter(correctTint, PorterDuff.Mode.SRC_ATOP);
    }
}
