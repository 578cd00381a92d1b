package com.drabenex.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.drabenex.tools.FontLoader;
import com.drabenex.tools.FontResources;

/**
 * Edit text whose font (eterFont, from the assets) comes from the TextViewFont attributes.
 */
public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context) {
        super(context);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, FontResources.Styleable.TextViewFont);
        String font = array.getString(FontResources.Styleable.TextViewFont_eterFont);
        array.recycle();
        if (font != null) {
            Typeface typeface = FontLoader.loadTypeface(context, font);
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }
}
