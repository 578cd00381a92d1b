/*
 * Image button that draws a ring around its content inside a centered square. Construction reads
 * bar and rim widths from style attributes, and onMeasure squares the measured size. onSizeChanged
 * stores the size, computes the square arc area and padding insets, and sets up a stroke paint;
 * onDraw then paints a full circle there. The padding getters are overridden to return those
 * insets rather than the view's own padding, which is why computeArcBounds reads padding through
 * super.
 */
package com.drabenex.crackme.chat.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.drabenex.crackme.Resources2;

public class ProgressActionImageButton extends AppCompatImageView {

    protected int viewWidth = 0; //aka layout_width
    protected int viewHeight = 0; //aka layout_height
    protected Paint barPaint = new Paint();
    protected int paddingTopInset = 0;
    protected int paddingBottomInset = 0;
    protected int paddingLeftInset = 0;
    protected int paddingRightInset = 0;
    /**
     * Defaults in pixels when the attributes are absent: barWidth insets the arc area and rimWidth
     * is the stroke width.
     */
    protected float barWidth = 20;
    protected float rimWidth = 20;
    protected int barColor = Color.WHITE;
    /**
     * Null until the first onSizeChanged computes it.
     */
    protected RectF arcBounds = null;

    public ProgressActionImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, Resources2.Styleable.ProgressActionImageButton);
        readStyleAttributes(attributes);
    }

    protected void readStyleAttributes(final TypedArray attributes) {
        barWidth = attributes.getDimension(Resources2.Styleable.ProgressActionImageButton_crackMeBarW, barWidth);
        rimWidth = attributes.getDimension(Resources2.Styleable.ProgressActionImageButton_crackMeRimW, rimWidth);
        // The array is recycled here, so an override must read its own attributes before calling
        // this.
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the smaller inner side, e.g. an inner 200 by 150 gives 150, then adds padding back
        // on both axes; these are the inset getters, so all four are 0 before the first size
        // change.
        int desired = getWidthWithoutPadding();
        if (getHeightWithoutPadding() < desired)
            desired = getHeightWithoutPadding();
        setMeasuredDimension(
                getPaddingLeft() + desired + getPaddingRight(),
                getPaddingTop() + desired + getPaddingBottom()
        );
    }

    private int getHeightWithoutPadding() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getWidthWithoutPadding() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, 360, 360, false, barPaint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;
        computeArcBounds();
        // The paint is only refreshed here, so a change to rimWidth or barColor shows after the
        // next size change, as does a barWidth change to the arc area.
        configurePaint();
        this.invalidate();
    }

    // Centers a square drawing area inside the view, inset by half the bar width
    protected void computeArcBounds() {
        // Example: a 300 by 200 view with no padding and barWidth 20 gives smallest 200, left and
        // right insets of 50 and top and bottom of 0, so the bounds are 60,10,240,190, a 180
        // square. Odd offsets are halved with integer division.
        int smallest = (viewHeight < viewWidth) ? viewHeight : viewWidth;
        int offsetX = viewWidth - smallest;
        int offsetY = viewHeight - smallest;
        paddingTopInset = super.getPaddingTop() + offsetY / 2;
        paddingBottomInset = super.getPaddingBottom() + offsetY / 2;
        paddingLeftInset = super.getPaddingLeft() + offsetX / 2;
        paddingRightInset = super.getPaddingRight() + offsetX / 2;
        arcBounds = new RectF(
                paddingLeftInset + barWidth / 2,
                paddingTopInset + barWidth / 2,
                getWidth() - paddingRightInset - barWidth / 2,
                getHeight() - paddingBottomInset - barWidth / 2
        );
    }

    protected void configurePaint() {
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(rimWidth);
    }

    public int getLayout_width() {
        return viewWidth;
    }

    /**
     * These size and padding setters only store the value; nothing is remeasured or redrawn, and
     * computeArcBounds overwrites the insets on the next size change.
     */
    public void setLayout_width(int layout_width) {
        this.viewWidth = layout_width;
    }

    public int getLayout_height() {
        return viewHeight;
    }

    public void setLayout_height(int layout_height) {
        this.viewHeight = layout_height;
    }

    @Override
    public int getPaddingTop() {
        return paddingTopInset;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTopInset = paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottomInset;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottomInset = paddingBottom;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeftInset;
    }

    @Override
    public int getPaddingRight() {
        return paddingRightInset;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getRimWidth() {
        return rimWidth;
    }

    public void setRimWidth(float rimWidth) {
        this.rimWidth = rimWidth;
    }

}
