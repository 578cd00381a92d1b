/*
 * A NumberPicker that restyles each EditText child as it is added, giving it a typeface loaded
 * from the asset path named in a string resource, a pixel text size taken from a dimension, and a
 * fixed colour. The typeface is loaded lazily and cached in a field. Children of any other type
 * are left untouched.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.drabenex.pictionary.R;

public class CustomFontNumberPicker extends NumberPicker {

    private Typeface typeface;

    public CustomFontNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In the Android framework this overload ends up in addView(child, index, params), which loads
     * the typeface and applies the font before this line runs.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        applyFont(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        loadTypeface();
        applyFont(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        loadTypeface();
        applyFont(child);
    }

    /**
     * Created once on first need; later calls reuse the cached instance.
     */
    private void loadTypeface() {
        if (typeface == null) {
            Context context = getContext();
            typeface = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_billy_bold));
        }
    }

    private void applyFont(View child) {
        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            editText.setTypeface(typeface);
            // The dimension is already in pixels, so the size is set with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    child.getContext().getResources().getDimensionPixelSize(R.dimen.age_picker_font_size));
            editText.setTextColor(getResources().getColor(R.color.blue_6));
        }
    }
}
