/*
 * Draws a filled triangle that fits its bounds, with the tip on the edge chosen by direction: 0
 * left, 1 up, 2 right, 3 down. The path is rebuilt whenever the bounds change, and built lazily in
 * draw if no bounds change has happened yet. Color, alpha and color filter all go to one paint,
 * and getOpacity is derived from that paint's color alpha and filter.
 */
package com.drabenex.pictionary.ui.tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class TooltipArrowDrawable extends ColorDrawable {

    private final Paint paint;
    private final int direction;
    private Path path;

    private final int backgroundColor;

    TooltipArrowDrawable(int color, int direction) {
        super();
        // Always transparent, so the background fill in draw leaves the canvas unchanged under the
        // default blend mode.
        backgroundColor = Color.TRANSPARENT;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        this.direction = direction;
    }

    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath(bounds);
    }

    private synchronized void updatePath(Rect bounds) {
        path = new Path();
        switch (direction) {
            // Any direction other than 0 to 3 leaves the path empty, so nothing is drawn.
            case 0:
                // tip pointing left
                path.moveTo(bounds.width(), bounds.height());
                // The middle of the edge uses integer division; e.g. for 20x11 bounds the tip is
                // at (0,5) and the base runs along x = 20.
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(bounds.width(), 0);
                path.lineTo(bounds.width(), bounds.height());
                break;
            case 1:
                // tip pointing up
                path.moveTo(0, bounds.height());
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height());
                break;
            case 2:
                // tip pointing right
                path.moveTo(0, 0);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0, bounds.height());
                path.lineTo(0, 0);
                break;
            case 3:
                // tip pointing down
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0);
                path.lineTo(0, 0);
                break;
        }
        // Closes the outline so it fills as one triangle; the last lineTo of each case already
        // returns to the start point.
        path.close();
    }

    public void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (path == null) {
            // Covers drawing before any bounds change, using whatever bounds are current.
            updatePath(getBounds());
        }
        canvas.drawPath(path, paint);
    }

    public void setAlpha(int alpha) {
        // Changing the paint alpha also changes its color's alpha, which getOpacity then reads.
        paint.setAlpha(alpha);
    }

    /**
     * Sets the color of this drawable.
     *
     * @param color The color to draw.
     * @see #getColor()
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            // A color filter can change the resulting alpha, so the exact opacity is not known.
            return PixelFormat.TRANSLUCENT;
        }

        // The unsigned shift takes the top byte of the ARGB color; e.g. 0x80FF0000 gives 128,
        // which is translucent.
        int alpha = paint.getColor() >>> 24;
        if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        } else if (alpha == 255) {
            return PixelFormat.OPAQUE;
        } else {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
