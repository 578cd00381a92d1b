/*
 * Turns a two-finger pinch into a zoom factor kept between minimum and maximum levels (1 and 4 by
 * default). startGesture records the finger distance, and each consumeEvent multiplies the factor
 * by the ratio of the new distance to the previous one. The listener receives a Zoom with the
 * scale and its progress between the limits; a no-op listener stands in until one is set.
 */
package com.drabenex.pictionary.core;

import android.view.MotionEvent;

public class ZoomController implements DrawGestureController.GestureController {

    private float minZoomLevel;
    private float maxZoomLevel;
    private float scaleFactor;
    private ZoomListener zoomListener;
    private double oldDist;

    public ZoomController() {
        this.minZoomLevel = 1;
        this.scaleFactor = this.minZoomLevel;
        this.maxZoomLevel = 4;
        zoomListener = getDummyZoomListener();
    }

    @Override
    public void startGesture(MotionEvent event) {
        // The reference distance is captured here and then follows each event. Every later event
        // takes its ratio against the previous distance and multiplies it into the current factor.
        oldDist = distanceBetweenPoint(event);
        zoomListener.zoomStarted();
    }

    @Override
    public void endGesture(MotionEvent event) {
        zoomListener.zoomEnded();
    }

    /**
     * Needs startGesture first: before the first call oldDist is 0, so the first ratio is infinite
     * and the factor jumps to the maximum.
     */
    @Override
    public void consumeEvent(MotionEvent event) {
        scaleFactor = calculateScaleFactor(event);
        zoomListener.zoom(new Zoom(scaleFactor, calculateProgress()));
    }

    @Override
    public void reset() {
        scaleFactor = minZoomLevel;
        zoomListener.zoom(new Zoom(scaleFactor, calculateProgress()));
    }

    /**
     * Gives the fraction of the way from minimum to maximum; with limits 1 and 4, a factor of 2.5
     * gives (2.5 - 1) / 3 = 0.5.
     */
    private float calculateProgress() {
        return (scaleFactor - minZoomLevel) / (maxZoomLevel - minZoomLevel);
    }

    private float calculateScaleFactor(MotionEvent event) {
        return adjustScaleFactor(calculateScale(distanceBetweenPoint(event)));
    }

    private float calculateScale(double newDist) {
        double scale = newDist / oldDist;
        oldDist = newDist;
        return (float) scale;
    }

    /**
     * Multiplies into the running factor, then clamps: at 2, a distance going from 100 to 150
     * makes it 3, and a further move from 150 to 300 would make it 6, clamped to 4.
     */
    private float adjustScaleFactor(float scaleFactor) {
        this.scaleFactor *= scaleFactor;

        this.scaleFactor = Math.min(this.scaleFactor, maxZoomLevel);
        this.scaleFactor = Math.max(this.scaleFactor, minZoomLevel);
        return this.scaleFactor;
    }

    /**
     * Uses pointer indices 0 and 1, so the event must carry at least two pointers.
     */
    private double distanceBetweenPoint(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }

    public void setZoomListener(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Neither limit setter re-clamps the current factor; new limits take effect on the next event
     * or reset.
     */
    public void setMaxZoomLevel(float maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
    }

    public void setMinZoomLevel(float minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    private ZoomListener getDummyZoomListener() {
        return new ZoomListener() {
            @Override
            public void zoom(Zoom zoom) {
            }

            @Override
            public void zoomEnded() {
            }

            @Override
            public void zoomStarted() {
            }
        };
    }

    public interface ZoomListener {

        void zoom(Zoom zoom);

        void zoomEnded();

        void zoomStarted();
    }

    public static class Zoom {

        private float scale;
        private float progress;

        private Zoom(float scale, float progress) {
            this.scale = scale;
            this.progress = progress;
        }

        public float getScale() {
            return scale;
        }

        public float getProgress() {
            return progress;
        }
    }
}
