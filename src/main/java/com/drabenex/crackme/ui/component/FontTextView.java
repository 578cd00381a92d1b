/*
 * Text view that reads TextViewFont attributes to load an asset font, uppercase its text, rotate
 * its drawing by a fixed angle and shrink its text to fit the width. setText applies uppercase and
 * re-runs the fit, and onSizeChanged re-runs it when the width changes. onDraw rotates the canvas
 * about the view centre. Touch results can be narrowed to what code sets in touchHandled during
 * each event.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.drabenex.crackme.R;
import com.drabenex.crackme.util.FontCache;

import java.util.Locale;

public class FontTextView extends AppCompatTextView {

	private boolean adjustFontSizeToFitWidth;
	private boolean uppercase;

	public FontTextView(Context context) {
		super(context);
	}

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        readAttributes(context, attrs);
	}

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewFont);

        // The typeface loads before the flags and the text refresh, so any fit that the refresh
        // triggers measures with the custom font.
        readTypeface(context, array);
        setCustomAttributes(array);

        setText(getText()); // Refresh text to apply the properties
        array.recycle();
    }

    private void readTypeface(Context context, TypedArray array) {
        String fontName = array.getString(R.styleable.TextViewFont_crackMeFont);
        if (fontName != null) {
            loadTypeface(context, fontName);
        }
    }

    private void setCustomAttributes(TypedArray array) {
        adjustFontSizeToFitWidth = array.getBoolean(R.styleable.TextViewFont_crackMeAdjustFontSizeToFitWidth, false);
        angle = array.getInteger(R.styleable.TextViewFont_crackMeAngle, 0);
        uppercase = array.getBoolean(R.styleable.TextViewFont_crackMeIsUppercase, false);
    }

	@Override
	public void setText(CharSequence text, BufferType type) {
		CharSequence finalText = uppercase && text != null ? toUpperText(text) : text;
		super.setText(finalText, type);
		// Before layout getWidth is 0, so the fit returns at once and onSizeChanged does it later.
		if (adjustFontSizeToFitWidth) {
			fitTextToWidth(getWidth());
		}
	}

	private CharSequence toUpperText(CharSequence text) {
		return text.toString().toUpperCase(Locale.getDefault());
	}

	public boolean loadTypeface(final Context context, final String assetsFontFileName) {
		final Typeface typeface = FontCache.loadFont(context, assetsFontFileName);
		setTypeface(typeface);
		return true;
	}

	/**
	 * Rotation in degrees, read from crackMeAngle; 0, the default, means no rotation.
	 */
	private int angle;

	@Override
	protected void onDraw(Canvas canvas) {
		// Zero skips the save and restore entirely.
		if (angle == 0)
			super.onDraw(canvas);
		else {
			// save and restore keep the rotation from affecting anything drawn on the canvas after
			// this view.
			canvas.save();

			float cx = getHeight() / 2.0f;
			float cy = getWidth() / 2.0f;
			// Pivot x is half the width and pivot y half the height, so the text turns about the
			// view's centre.
			canvas.rotate(angle, cy, cx);
			super.onDraw(canvas);
			canvas.restore();
		}
	}

	public void fitTextToWidth(final int width) {
		if (width <= 0)
			return;

		final float threshold = 0.5f; // How close we have to be

		// The current size is the upper bound, so text can shrink but never grow. For 40 px the
		// range 2 to 40 halves until it is 0.5 px or less, which takes 7 passes.
		final float textSize = getTextSize();
		setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// Measure the text with a copy of the current paint
		final Paint dPaint = new Paint();
		dPaint.set(getPaint());
		final int targetWidth = width - getPaddingLeft() - getPaddingRight();
		float hi = textSize;
		float lo = 2;

		dPaint.setTypeface(getTypeface());
		if (dPaint.measureText(getText().toString()) <= targetWidth) {
			return;
		}

		// Do a binary search to find the largest possible text size that fits
		// the required bounds
		while ((hi - lo) > threshold) {
			final float size = (hi + lo) / 2;
			dPaint.setTextSize(size);
			dPaint.setTypeface(getTypeface());
			// Equal width counts as too big, so lo ends strictly below the target width.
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


    /**
     * Reset before each event. While consumeTouches is true, the result after the down event is
     * only what touchHandled was set to during this event; the down event returns super's own
     * result, so the rest of the gesture is delivered.
     */
    public boolean touchHandled;
    /**
     * When false, every event returns super's result.
     */
    boolean consumeTouches = true;
    @Override
	public boolean onTouchEvent(MotionEvent event) {
        touchHandled = false;
        boolean consumed = super.onTouchEvent(event);
        if (consumeTouches && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return touchHandled;
        } else {
            return consumed;
        }
	}

}
