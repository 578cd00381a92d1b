/*
 * Check box that loads the font file named by the crackMeFont attribute through FontCache and
 * applies it. The one-argument constructor skips attribute reading and keeps the default typeface.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.annimon.stream.Optional;
import com.drabenex.crackme.R;
import com.drabenex.crackme.util.FontCache;

public class FontCheckBox extends AppCompatCheckBox {

	public FontCheckBox(final Context context) {
		super(context);
	}

	public FontCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public FontCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// Reads from the same TextViewFont styleable as the other Font widgets, but only its font
		// entry.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewFont);
		Optional<String> fontName = Optional.ofNullable(array.getString(R.styleable.TextViewFont_crackMeFont));
		fontName.ifPresent(fontFileName -> {
			loadTypeface(context, fontFileName);
			array.recycle();
		});
	}

	@Override
	public void setTextColor(int color) {
		// Plain delegation to AppCompatCheckBox.
		super.setTextColor(color);
	}

	/**
	 * Always returns true; the typeface FontCache hands back is applied as it is.
	 */
	public boolean loadTypeface(final Context context, final String assetsFontFileName) {
		final Typeface typeface = FontCache.loadFont(context, assetsFontFileName);
		setTypeface(typeface);
		return true;
	}

}
