package com.drabenex.pictionary.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.drabenex.tools.widget.CustomFontTextView;

/**
 * Text view that shrinks its text size, down to a minimum, until its text fits its width and
 * height; resetTextSize goes back to the size it started with.
 */
public class AutoResizeTextView extends CustomFontTextView {

    private static final float DEFAULT_MIN_TEXT_SIZE = 20;

    private OnTextResizeListener resizeListener;
    private float maxTextSize;
    private float minTextSize = DEFAULT_MIN_TEXT_SIZE;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxTextSize = getTextSize();
    }

    public void setOnResizeListener(OnTextResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    /** A size its owner sets is the size the text starts from and shrinks from. */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    public void resetTextSize() {
        if (maxTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
    }

    /** Called before setText: the new text starts from the full size. */
    public void startTextChange() {
        resetTextSize();
    }

    /** Called after setText: shrinks the new text once to fit. */
    public void finishTextChange() {
        resizeText();
    }

    public void resizeText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        resizeText(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resizeText();
        }
    }

    private void resizeText(int width, int height) {
        CharSequence text = getText();
        if (text == null || text.length() == 0 || width <= 0 || height <= 0 || maxTextSize <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize && !fits(paint, text, size, width, height)) {
            size = Math.max(minTextSize, size - 1);
        }
        float oldSize = getTextSize();
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (resizeListener != null) {
            resizeListener.onTextResize(this, oldSize, size);
        }
    }

    private static boolean fits(TextPaint paint, CharSequence text, float size, int width, int height) {
        paint.setTextSize(size);
        return paint.measureText(text, 0, text.length()) <= width && paint.getFontSpacing() <= height;
    }

    public interface OnTextResizeListener {
        void onTextResize(TextView textView, float oldSize, float newSize);
    }
}
