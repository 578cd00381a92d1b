/*
 * Dims everything under this view with translucent black, except a transparent rectangle around an
 * anchor view grown by margin on each side. The overlay is rendered into a cached bitmap: onLayout
 * marks it dirty, and dispatchDraw rebuilds the bitmap when it is dirty and then copies it to the
 * canvas. The hole is placed by converting the anchor's on-screen rectangle into this view's
 * coordinates.
 */
package com.drabenex.pictionary.ui.tooltip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class OverlayView extends View {

    private View anchor;
    private Bitmap buffer;
    private final float margin;
    private boolean dirty = true;

    OverlayView(Context context, View anchor, float margin) {
        super(context);
        this.anchor = anchor;
        this.margin = margin;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (dirty) {
            // Rebuilding only when dirty avoids allocating a full-size bitmap on every frame.
            drawOverlay();
        }
        if (buffer != null) {
            canvas.drawBitmap(buffer, 0f, 0f, null);
        }
    }

    private void drawOverlay() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Before measurement there is nothing to draw; dirty stays true so the next draw tries
        // again.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The previous bitmap is recycled before being replaced, since each rebuild allocates a
        // new one of the full size.
        if(buffer != null && !buffer.isRecycled()){
            buffer.recycle();
        }
        buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bufferCanvas = new Canvas(buffer);
        RectF rect = new RectF(0, 0, width, height);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        // An alpha of 120 out of 255 gives black at roughly 47% opacity.
        paint.setAlpha(120);
        bufferCanvas.drawRect(rect, paint);

        // Cut a transparent hole around the anchor view
        paint.setColor(Color.TRANSPARENT);
        // With SRC_OUT and a fully transparent source, pixels inside the drawn rectangle become
        // fully transparent, which cuts the hole.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        RectF anchorPos = ViewUtils.calculateRectOnScreen(anchor);
        RectF myPosition = ViewUtils.calculateRectOnScreen(this);
        // Both rectangles are in screen coordinates, so subtracting gives the anchor's offset
        // inside this view; e.g. anchor at (100,300) and overlay at (0,50) give (100,250). With a
        // 200x40 anchor and a margin of 8, the hole spans (92,242) to (308,298).
        float anchorX = anchorPos.left - myPosition.left;
        float anchorY = anchorPos.top - myPosition.top;
        rect = new RectF(anchorX - margin, anchorY - margin, anchorX + anchor.getMeasuredWidth() + margin, anchorY + anchor.getMeasuredHeight() + margin);

        bufferCanvas.drawRect(rect, paint);
        dirty = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Any layout pass can move the anchor or resize this view, so the cached bitmap is
        // invalidated here.
        dirty = true;
    }
}
