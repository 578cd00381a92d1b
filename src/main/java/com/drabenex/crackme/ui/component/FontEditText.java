/*
 * Edit text that applies the asset font named by crackMeFont, loaded through FontCache, when it is
 * inflated with attributes. Instances created in code keep the default typeface.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.drabenex.crackme.R;
import com.drabenex.crackme.util.FontCache;

public class FontEditText extends AppCompatEditText {

	public FontEditText(final Context context) {
		super(context);
	}

	public FontEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public FontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewFont);
		String fontName = array.getString(R.styleable.TextViewFont_crackMeFont);
		// Without the attribute the typeface is left untouched, and the array is recycled in
		// either case.
		if (fontName != null) {
			loadTypeface(context, fontName);
		}
		array.recycle();
	}

	@Override
	public void setTextColor(int color) {
		// Plain delegation to AppCompatEditText.
		super.setTextColor(color);
	}

	/**
	 * Always returns true, whatever FontCache returns.
	 */
	public boolean loadTypeface(final Context context, final String assetsFontFileName) {
		final Typeface typeface = FontCache.loadFont(context, assetsFontFileName);
		setTypeface(typeface);
		return true;
	}

}
