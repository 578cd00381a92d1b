/*
 * Gives a button a font loaded by name, optional upper-case text, optional text shrinking to fit
 * its width, and a raised look made from padding that sinks when pressed or selected. Attributes
 * are read once in applyAttributes, and setText, onSizeChanged and drawableStateChanged check the
 * resulting flags on each call. The one-argument constructor reads no attributes, so every flag
 * keeps its Java default there.
 */
package com.drabenex.tools.widgetv2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.drabenex.tools.FontLoader;
import com.drabenex.tools.FontResources;

import java.util.Locale;

public class CustomFontButton extends AppCompatButton {

    private boolean is3d;
    private int normalHeight3d;
    private int pressedHeight3d;
    private boolean upperCase;
    private boolean adjustFontSizeToFitWidth;
    /**
     * Field initializers run after the superclass constructor, so these hold the padding from
     * layout or style before any 3D offset. updatePadding always builds on them, so repeated state
     * changes never add up.
     */
    private final int defaultPaddingBottom = getPaddingBottom();
    private final int defaultPaddingTop = getPaddingTop();

    public CustomFontButton(Context context) {
        super(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs, FontResources.Styleable.TextViewFont);
        String font = array.getString(FontResources.Styleable.TextViewFont_eterFont);
        is3d = array.getBoolean(FontResources.Styleable.TextViewFont_eterIs3d, true);
        normalHeight3d = array.getDimensionPixelSize(FontResources.Styleable.TextViewFont_eterHeight3dNormal, 0);
        pressedHeight3d = array.getDimensionPixelSize(FontResources.Styleable.TextViewFont_eterHeight3dPressed, 0);
        upperCase = array.getBoolean(FontResources.Styleable.TextViewFont_eterIsUpperCase, false);
        adjustFontSizeToFitWidth = array.getBoolean(FontResources.Styleable.TextViewFont_eterAdjustFontSizeToFitWidth, false);
        if (font != null) {
            loadFont(context, font);
        }
        // The superclass constructor set the text while upperCase was still false. Setting the
        // current text again applies the upper-case flag to it.
        setText(getText());
        array.recycle();
        updatePadding();
    }

    public boolean loadFont(Context context, String font) {
        Typeface typeface = FontLoader.loadTypeface(context, font);
        setTypeface(typeface);
        return true;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updatePadding();
    }

    /**
     * The sum of top and bottom padding stays the same in both states, so only the content moves.
     * Example: top 10, bottom 10, normal 8 and pressed 2 give top 10 / bottom 18 at rest and top
     * 16 / bottom 12 when pressed, which lowers the content by 6 px.
     */
    private void updatePadding() {
        if (is3d) {
            if (isPressed() || isSelected()) {
                setPaddingRelative(getPaddingStart(), defaultPaddingTop + normalHeight3d - pressedHeight3d, getPaddingEnd(), defaultPaddingBottom + pressedHeight3d);
            } else {
                setPaddingRelative(getPaddingStart(), defaultPaddingTop, getPaddingEnd(), defaultPaddingBottom + normalHeight3d);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        CharSequence finalText;
        if (upperCase && text != null) {
            finalText = text.toString().toUpperCase(Locale.getDefault());
        } else {
            finalText = text;
        }
        super.setText(finalText, type);
    }

    /**
     * The argument is a plain pixel width; onSizeChanged passes the new
     * width. Zero or negative is ignored.
     */
    public void fitTextToWidth(int width) {

        if (width <= 0) {
            return;
        }

        Paint paint = new Paint();
        float high = 320f;
        float low = 2f;
        float mid = 0.0f;


        paint.set(this.getPaint());

        int desiredWidth = width;
        desiredWidth -= this.getPaddingLeft() + this.getPaddingRight();

        paint.setTypeface(this.getTypeface());
        // The text is measured first at its current size. If it already fits, nothing changes, so
        // this method only ever shrinks text.
        float maxTextWidth = paint.measureText(this.getText().toString());

        if (maxTextWidth <= desiredWidth) {
            //it fits
            return;
        }

        // binary search for the largest text size that still fits
        while (high - low > 0.5f) {
            // Halving 318 px until the gap is at most 0.5 takes 10 steps. low only moves to sizes
            // whose measured width was below the target, so it ends as the largest such size, or 2
            // if every size tried was too wide.
            mid = (high + low) / 2.0f;
            paint.setTextSize(mid);
            paint.setTypeface(this.getTypeface());
            maxTextWidth = paint.measureText(this.getText().toString());

            if (maxTextWidth >= desiredWidth) {
                // to big
                high = mid;
            } else {
                // to small
                low = mid;
            }
        }

        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (adjustFontSizeToFitWidth) {
            // Only a change of width refits the text, and only when the attribute enabled fitting.
            if (w != oldw) {
                fitTextToWidth(w);
            }
        }
    }
}
