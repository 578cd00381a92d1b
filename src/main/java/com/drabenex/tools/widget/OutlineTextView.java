/*
 * Draws centered text twice so each glyph gets a colored outline. The first pass uses a stroke
 * paint carrying the outline color, width and shadow, and the second puts a fill paint in the text
 * color on top. updatePaints rebuilds both paints after every change to size, color, typeface,
 * outline or shadow. onDraw lays the text out itself with StaticLayout at the view's full width
 * instead of drawing through the superclass.
 */
package com.drabenex.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.drabenex.tools.R;

public class OutlineTextView extends CustomFontTextView {

    private TextPaint fillPaint;
    private TextPaint strokePaint;

    /**
     * These defaults apply to the one- and three-argument constructors. The two-argument
     * constructor overwrites them from XML attributes, with defaults of 3 px and opaque white.
     */
    private int outlineSize = 15;
    private int outlineColor = 0xff000000;

    /**
     * Passed unchanged to both layouts in onDraw so the outline and the fill break lines and place
     * glyphs identically.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean includePad = true;

    private float shadowDx;
    private float shadowDy;
    private float shadowRadius;
    private int shadowColor;

    public OutlineTextView(Context context) {
        super(context);
        updatePaints();
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updatePaints();
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The shadow values read here only take effect through updatePaints, which puts them on
        // the stroke paint; the fill paint never gets a shadow.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView);
        outlineSize = typedArray.getDimensionPixelSize(R.styleable.OutlineTextView_eterOutlineSize, 3);
        outlineColor = typedArray.getColor(R.styleable.OutlineTextView_eterOutlineColor, 0xffffffff);
        shadowDx = typedArray.getFloat(R.styleable.OutlineTextView_eterOutlineShadowDx, 0.0f);
        shadowDy = typedArray.getFloat(R.styleable.OutlineTextView_eterOutlineShadowDy, 0.0f);
        shadowRadius = typedArray.getFloat(R.styleable.OutlineTextView_eterOutlineShadowRadius, 0.0f);
        shadowColor = typedArray.getColor(R.styleable.OutlineTextView_eterOutlineShadowColor, 0x00000000);


        updatePaints();
        typedArray.recycle();
    }

    /**
     * Builds new paint objects rather than editing the old ones, copying text size and typeface
     * from the TextView so both layers match its metrics. The fill takes the color list's default
     * color, so per-state text colors are not reflected. The stroke is centered on each glyph
     * edge: of an outlineSize of 6 px, about 3 px lie outside the glyph and the rest is hidden
     * under the fill.
     */
    private void updatePaints(){
        fillPaint = new TextPaint();
        fillPaint.setAntiAlias(true);
        fillPaint.setTextSize(getTextSize());
        fillPaint.setColor(getTextColors().getDefaultColor());
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(getTypeface());

        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setTextSize(getTextSize());
        strokePaint.setColor(outlineColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTypeface(getTypeface());
        strokePaint.setStrokeWidth(outlineSize);

        strokePaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * Requests layout and redraw because onDraw rebuilds its layouts from getText() on every pass.
     */
    public void setText(String text) {
        super.setText(text);
        requestLayout();
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        requestLayout();
        invalidate();

        updatePaints();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        invalidate();

        updatePaints();
    }

    /**
     *
     * @param size outline size
     * @param color outline color
     */
    public void setOutline(int size, int color) {
        // The width is used in pixels as given; the stroke paint is rebuilt below so the next draw
        // uses it.
        outlineSize = size;
        outlineColor = color;
        requestLayout();
        invalidate();

        updatePaints();
    }

    @Override
    public void setShadowLayer(float radius, float dx, float dy, int color){
        // Does not call the superclass, so the shadow lives only on the stroke paint and ends up
        // under the fill text drawn after it.
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;

        requestLayout();
        invalidate();

        updatePaints();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
        requestLayout();
        invalidate();

        updatePaints();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        requestLayout();
        invalidate();

        updatePaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke layer goes first so the fill drawn next covers the inner half of the outline.
        // Both layouts draw from the canvas origin, so view padding and gravity play no part.
        StaticLayout outlineTextLayout = new StaticLayout(getText(), strokePaint, getWidth(),
                Layout.Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, includePad);
        outlineTextLayout.draw(canvas);

        StaticLayout fillTextLayout = new StaticLayout(getText(), fillPaint, getWidth(),
                Layout.Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, includePad);
        fillTextLayout.draw(canvas);
    }
}
