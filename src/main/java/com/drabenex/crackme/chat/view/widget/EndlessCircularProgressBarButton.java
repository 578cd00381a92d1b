/*
 * Spinner arc that animates itself: each onDraw advances a frame counter, posts another
 * invalidate, draws a full background ring and then a moving arc. The start angle advances 1
 * degree a frame, or 5 while shrinking, and wraps at 360. The sweep grows 4 degrees a frame while
 * growing and otherwise shrinks 4 a frame while it is at least 35, so it never falls below 30.
 */
package com.drabenex.crackme.chat.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class EndlessCircularProgressBarButton extends CircularProgressBarButton {

    private final int fullCircle = 360;
    private final int phaseOneEnd = 3;
    private final int phaseThreeEnd = 143;
    private final int phaseTwoEnd = 73;
    private final int startAngleOffset = 90;
    private final int minSweep = 30;

    private boolean accelerating = false;
    private boolean decelerating = false;

    private int startAngle = 0;
    private int frame = 0;
    private int sweepAngle = minSweep;

    public EndlessCircularProgressBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        advanceAnimation();
        postInvalidate();
        canvas.drawArc(arcBounds, fullCircle, fullCircle, false, barPaint);
        // The 90-degree offset moves the zero angle from the 3 o'clock position used by drawArc to
        // the top.
        canvas.drawArc(arcBounds, getStartAngle() - startAngleOffset, getSweepAngle(), false, getBarPaint());
    }

    // Steps the frame counter through a short pause, a growing phase and a shrinking phase
    private void advanceAnimation(){
        // Frames 1–3 pause, 4–73 grow and 74–143 shrink; on the next frame the counter resets to 0
        // with the flags kept, so that frame still shrinks.
        frame ++;
        if(frame <= phaseOneEnd) {
            accelerating = false;
            decelerating = false;
        } else if (frame <= phaseTwoEnd)
            accelerating = true;
        else if(frame <= phaseThreeEnd) {
            decelerating = true;
            accelerating = false;
        } else
            frame = 0;
    }

    private int getStartAngle(){
        if(decelerating)
            startAngle += getHighSpeed();
        else
            startAngle += getSpinSpeed();
        startAngle %= fullCircle;
        return startAngle;
    }

    private int getSweepAngle(){
        if(accelerating) {
            sweepAngle += getHighSpeed();
            sweepAngle -= getSpinSpeed();
        }
        else if(sweepAngle > minSweep && (sweepAngle - getHighSpeed() >= minSweep)) {
            sweepAngle -= getHighSpeed();
            sweepAngle += getSpinSpeed();
        }
        return sweepAngle;
    }

    private int getHighSpeed(){
        return getSpinSpeed() * 5;
    }

    @Override
    public int getSpinSpeed() {
        return 1;
    }
}
