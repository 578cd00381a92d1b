/*
 * Button that loads an asset font through FontCache, can force uppercase text, shrinks its text to
 * fit its width and fakes a raised 3D edge with padding. Constructors save the base vertical
 * padding before reading the TextViewFont attributes. updatePadding adds the 3D offset to that
 * base whenever the pressed or selected state changes, and onSizeChanged runs the font fit when
 * the width changes.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.annimon.stream.Optional;
import com.drabenex.crackme.R;
import com.drabenex.crackme.util.FontCache;

import java.util.Locale;

public class FontButton extends AppCompatButton {

	/**
	 * The one-argument constructor skips readAttributes, leaving this false even though the
	 * attribute defaults to true.
	 */
	private boolean is3D;
	private int height3dPressed;
	private int height3dNormal;
	private boolean uppercase;
	private boolean adjustFontSizeToFitWidth;
	/**
	 * Base paddings from before any 3D offset. updatePadding always builds from these, so repeated
	 * calls never stack the offset.
	 */
	private int paddingBottom;
	private int paddingTop;

	public FontButton(Context context) {
		super(context);
		storePaddings();
	}

	public FontButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		storePaddings();
		readAttributes(context, attrs);
	}

	public FontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		storePaddings();
		readAttributes(context, attrs);
	}

	private void storePaddings() {
		paddingBottom = getPaddingBottom();
		paddingTop = getPaddingTop();
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewFont);
		Optional<String> fontName = Optional.ofNullable(array.getString(R.styleable.TextViewFont_crackMeFont));

		is3D = array.getBoolean(R.styleable.TextViewFont_crackMeIs3D, true);
		height3dNormal = array.getDimensionPixelSize(R.styleable.TextViewFont_crackMeHeight3dNormal, 0);
		height3dPressed = array.getDimensionPixelSize(R.styleable.TextViewFont_crackMeHeight3dPressed, 0);
		uppercase = array.getBoolean(R.styleable.TextViewFont_crackMeIsUppercase, false);
		adjustFontSizeToFitWidth = array.getBoolean(R.styleable.TextViewFont_crackMeAdjustFontSizeToFitWidth, false);

		fontName.ifPresent(fontFileName -> loadTypeface(context, fontFileName));
		setText(getText()); // Refresh text to apply the uppercase setting
		array.recycle();

		updatePadding();
	}

	public boolean loadTypeface(Context context, String assetsFontFileName) {
		Typeface typeface = FontCache.loadFont(context, assetsFontFileName);
		setTypeface(typeface);
		return true;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Runs on each press or selection change, swapping between the raised and the pressed
		// paddings.
		updatePadding();
	}

	private void updatePadding() {
		if (!is3D)
			return;

		// Example with base top 10, bottom 10, normal 6 and pressed 2: raised gives top 10 and
		// bottom 16, pressed gives top 14 and bottom 12. The vertical padding stays 26 and the
		// label drops 4 px.
		if (!isPressed() && !isSelected()) {
			// setPaddingRelative needs API 17 and keeps start and end correct in right-to-left
			// layouts.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				setPaddingRelative(getPaddingStart(), paddingTop, getPaddingEnd(), paddingBottom + height3dNormal);
			} else {
				setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom + height3dNormal);
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				setPaddingRelative(getPaddingStart(), paddingTop + height3dNormal - height3dPressed, getPaddingEnd(), paddingBottom + height3dPressed);
			} else {
				setPadding(getPaddingLeft(), paddingTop + height3dNormal - height3dPressed, getPaddingRight(), paddingBottom + height3dPressed);
			}
		}

	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		CharSequence finalText = text;
		if (uppercase && text != null) {
			finalText = text.toString().toUpperCase(Locale.getDefault());
		}
		super.setText(finalText, type);
	}

	/**
	 * Searches 2 to 320 px for the largest size whose measured width stays below the given width
	 * minus the horizontal padding.
	 */
	public void fitTextToWidth(final int width) {
		if (width <= 0)
			return;

		final float threshold = 0.5f; // How close we have to be

		// Measure the text with a copy of the current paint
		final Paint dPaint = new Paint();
		dPaint.set(getPaint());
		final int targetWidth = width - getPaddingLeft() - getPaddingRight();
		float hi = 320;
		float lo = 2;

		dPaint.setTypeface(getTypeface());
		// Text that already fits at its current size is left unchanged.
		if (dPaint.measureText(getText().toString()) <= targetWidth) {
			return;
		}

		// Do a binary search to find the largest possible text size that fits
		// the required bounds
		while ((hi - lo) > threshold) {
			// The 318 px range halves each pass until it is 0.5 px or less, which takes 10 passes.
			// Equal width counts as too big, so lo ends below the target.
			final float size = (hi + lo) / 2;
			dPaint.setTextSize(size);
			dPaint.setTypeface(getTypeface());
			if (dPaint.measureText(getText().toString()) >= targetWidth) {
				hi = size; // too big
			} else {
				lo = size; // too small
			}
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (adjustFontSizeToFitWidth && w != oldw) {
			fitTextToWidth(w);
		}
	}
}
