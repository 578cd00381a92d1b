/*
 * Sorts touch events into two-finger gestures and plain touches, and drives a zoom controller and
 * a pan controller that it builds together so the pan limits can read the zoom scale. A gesture
 * starts when an extra finger goes down and ends only when the last finger lifts. Between those,
 * each multi-pointer move is fed to both controllers in list order. consumeGesture returns true
 * for events that belong to a gesture, which lets the caller skip drawing them.
 */
package com.drabenex.pictionary.core;

import android.view.MotionEvent;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class DrawGestureController {

    /**
     * Order matters: on each move the zoom controller runs before the pan controller, which reads
     * its scale factor to clamp the pan.
     */
    private List<GestureController> gestureControllers;
    private boolean ignoreCurrentEvent;

    private boolean gestureInProgress = false;
    private boolean enable = true;
    private ZoomController zoomController;
    private PanController panController;

    public DrawGestureController() {
        zoomController = new ZoomController();
        panController = new PanController(zoomController);
        gestureControllers = new ArrayList<>();
        gestureControllers.add(zoomController);
        gestureControllers.add(panController);
    }

    public void setViewportSize(int width, int height) {
        panController.setViewportSize(height, width);
    }

    public boolean consumeGesture(MotionEvent event) {
        if (!enable) return false;
        // Reset for every event and set only when this event ends a gesture, so that final
        // ACTION_UP is reported as consumed and not handled as the end of a stroke.
        ignoreCurrentEvent = false;
        if (hasStartedDoubleTouchGesture(event)) {
            onDoubleTouchGestureStarted(event);
        } else if (hasFinishedDoubleTouchGesture(event)) {
            onDoubleTouchGestureEnded(event);
        }

        // Single-pointer moves and every non-move action skip the controllers; the raw action is
        // compared, so only a plain ACTION_MOVE passes.
        if (!isOnlyTouch(event) && isMoveAction(event)) {
            consumeEvent(event);
            return gestureInProgress || ignoreCurrentEvent;
        }
        return gestureInProgress || ignoreCurrentEvent;
    }

    public void reset() {
        // Called when the drawing becomes empty or is cleared; the pan controller's reset sets the
        // pan back to zero and notifies its listener.
        Stream.of(gestureControllers).forEach(GestureController::reset);
    }

    private void onDoubleTouchGestureEnded(MotionEvent event) {
        gestureInProgress = false;
        ignoreCurrentEvent = true;
        notifyEndGesture(event);
    }

    private void onDoubleTouchGestureStarted(MotionEvent event) {
        gestureInProgress = true;
        notifyStartGesture(event);
    }

    private void consumeEvent(MotionEvent event) {
        Stream.of(gestureControllers).forEach(c -> c.consumeEvent(event));
    }

    private void notifyEndGesture(MotionEvent event) {
        Stream.of(gestureControllers).forEach(c -> c.endGesture(event));
    }

    private void notifyStartGesture(MotionEvent event) {
        Stream.of(gestureControllers).forEach(c -> c.startGesture(event));
    }

    private boolean hasStartedDoubleTouchGesture(MotionEvent event) {
        // ACTION_MASK strips the pointer index, so the down of any extra finger matches; while a
        // gesture runs, further finger downs do not restart it.
        return (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN && !gestureInProgress;
    }

    private boolean hasFinishedDoubleTouchGesture(MotionEvent event) {
        // ACTION_UP is the last finger leaving, so lifting one of two fingers (ACTION_POINTER_UP)
        // keeps the gesture going.
        return (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP && gestureInProgress;
    }

    private boolean isMoveAction(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    private boolean isOnlyTouch(MotionEvent event) {
        return event.getPointerCount() < 2;
    }

    public void setMaxZoomLevel(float maxZoomLevel) {
        zoomController.setMaxZoomLevel(maxZoomLevel);
    }

    public void setZoomListener(ZoomController.ZoomListener zoomListener) {
        zoomController.setZoomListener(zoomListener);
    }

    public void setPanListener(PanController.PanListener panListener) {
        panController.setPanListener(panListener);
    }

    /**
     * While disabled, consumeGesture returns false for every event, so all touches go to drawing.
     */
    public void disable() {
        enable = false;
    }

    public void enable() {
        enable = true;
    }

    public interface GestureController {
        void startGesture(MotionEvent event);

        void endGesture(MotionEvent event);

        void consumeEvent(MotionEvent event);

        void reset();
    }
}
