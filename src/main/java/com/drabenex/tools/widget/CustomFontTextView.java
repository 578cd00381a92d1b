package com.drabenex.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.drabenex.tools.FontLoader;
import com.drabenex.tools.FontResources;

import java.util.Locale;

/**
 * Text view whose font (eterFont, from the assets) and upper-casing (eterIsUpperCase) come from
 * the TextViewFont attributes.
 */
public class CustomFontTextView extends AppCompatTextView {

    private boolean upperCase;

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, FontResources.Styleable.TextViewFont);
        String font = array.getString(FontResources.Styleable.TextViewFont_eterFont);
        upperCase = array.getBoolean(FontResources.Styleable.TextViewFont_eterIsUpperCase, false);
        array.recycle();
        if (font != null) {
            loadFont(context, font);
        }
        if (upperCase) {
            setText(getText());
        }
    }

    public boolean loadFont(Context context, String font) {
        Typeface typeface = FontLoader.loadTypeface(context, font);
        if (typeface == null) {
            return false;
        }
        setTypeface(typeface);
        return true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (upperCase && text != null) {
            text = text.toString().toUpperCase(Locale.getDefault());
        }
        super.setText(text, type);
    }
}
