/*
 * Computes the canvas pan from the midpoint of the first two fingers during a two-finger gesture
 * and reports each new value to a listener. startGesture records the starting midpoint, each move
 * adds the midpoint's travel to the pan kept from earlier gestures, and endGesture stores the
 * result as the base for the next gesture. The pan is clamped by a bound that grows with the zoom
 * scale, so at scale 1 it stays at zero.
 */
package com.drabenex.pictionary.core;

import android.graphics.PointF;
import android.view.MotionEvent;

public class PanController implements DrawGestureController.GestureController {

    private ZoomController zoomController;

    /**
     * panningAccumulated is the pan at the end of the last gesture; panCurrent is the live value
     * during the current one.
     */
    private PointF panningAccumulated = new PointF();
    private PointF panCurrent = new PointF();
    private PointF focusStart;
    private float viewportHeight;
    private float viewportWidth;
    /**
     * The default listener does nothing, so moves before setPanListener are computed but not
     * reported.
     */
    private PanListener panListener = pan -> {
    };

    public PanController(ZoomController zoomController) {
        this.zoomController = zoomController;
    }

    @Override
    public void startGesture(MotionEvent event) {
        focusStart = getFocusPoint(event);
    }

    @Override
    public void endGesture(MotionEvent event) {
        panningAccumulated.set(panCurrent.x, panCurrent.y);
    }

    @Override
    public void consumeEvent(MotionEvent event) {
        PointF panActual = createPanActual(event);
        adjustCurrentPan(panActual);
        panListener.onPan(new Pan(panCurrent.x, panCurrent.y));
    }

    @Override
    public void reset() {
        // Both values are zeroed and the listener is told, so the view returns to an unpanned
        // canvas.
        panCurrent = new PointF(0, 0);
        panningAccumulated.set(0, 0);
        panListener.onPan(new Pan(panCurrent.x, panCurrent.y));
    }

    private PointF createPanActual(MotionEvent event) {
        PointF actualFocusPoint = getFocusPoint(event);
        PointF delta = getDelta(actualFocusPoint);
        return calculatePanActual(delta);
    }

    private PointF calculatePanActual(PointF delta) {
        // Finger travel is added: focusStart minus the current midpoint is subtracted, so moving
        // the fingers 30 px right from an accumulated 0 gives pan x 30.
        return new PointF(panningAccumulated.x - delta.x, panningAccumulated.y - delta.y);
    }

    private void adjustCurrentPan(PointF pan) {
        // Clamps to the range from -limit to limit, where limit is half the viewport minus half
        // the viewport divided by the scale; getMinLimitPan gives the upper bound and
        // getMaxLimitPan the lower. Width 1000 at scale 2 gives 500 - 250, so x stays within -250
        // and 250.
        panCurrent.x = Math.max(Math.min(pan.x, getMinLimitPan(getHalfViewportWidth())), getMaxLimitPan(getHalfViewportWidth()));
        panCurrent.y = Math.max(Math.min(pan.y, getMinLimitPan(getHalfViewportHeight())), getMaxLimitPan(getHalfViewportHeight()));
    }

    private PointF getDelta(PointF currentFocusPoint) {
        return new PointF(focusStart.x - currentFocusPoint.x, focusStart.y - currentFocusPoint.y);
    }


    private PointF getFocusPoint(MotionEvent event) {
        // Reads pointer 1, so the event needs two pointers; DrawGestureController calls in only on
        // an extra finger's down, on moves with two or more pointers, and on the last finger's up.
        return new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    public void setPanListener(PanListener panListener) {
        this.panListener = panListener;
    }


    /**
     * Height comes first in the argument order.
     */
    public void setViewportSize(int height, int width) {
        viewportHeight = height;
        viewportWidth = width;
    }

    private float getMinLimitPan(float halfViewportWidth) {
        return getLimitPan(halfViewportWidth);
    }

    private float getHalfViewportWidth() {
        return viewportWidth / 2;
    }

    private float getMaxLimitPan(float halfViewportWidth) {
        return -getLimitPan(halfViewportWidth);
    }

    private float getHalfViewportHeight() {
        return viewportHeight / 2;
    }

    private float getLimitPan(float maxValue) {
        return maxValue - maxValue / zoomController.getScaleFactor();
    }

    /**
     * Snapshot of a pan handed to listeners; the private constructor means only PanController
     * creates one, besides the zero pan.
     */
    public static class Pan {
        private float x;
        private float y;

        private Pan(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public static Pan createEmptyPan() {
            return new Pan(0, 0);
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    public interface PanListener {
        void onPan(Pan pan);
    }

}
