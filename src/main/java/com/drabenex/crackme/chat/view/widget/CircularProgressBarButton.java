package com.drabenex.crackme.chat.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Round button with a ring that fills clockwise from the top with the transfer progress (0-100).
 */
public class CircularProgressBarButton extends ProgressActionImageButton {

    private final Paint progressPaint = new Paint();
    private int progressPercentage;

    public CircularProgressBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressPercentage(int percentage) {
        progressPercentage = percentage;
        invalidate();
    }

    @Override
    protected void configurePaint() {
        super.configurePaint();
        progressPaint.set(barPaint);
        progressPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    /** Paint of the moving or filling part of the ring. */
    public Paint getBarPaint() {
        return progressPaint;
    }

    /** Degrees the arc start moves per frame; this button does not spin. */
    public int getSpinSpeed() {
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, -90, 360f * progressPercentage / 100, false, progressPaint);
    }
}
