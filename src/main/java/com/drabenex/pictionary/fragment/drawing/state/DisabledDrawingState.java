/*
 * Drawing state that restarts the presenter when a result arrives, submits the drawing on leave
 * and ignores reset.
 */
package com.drabenex.pictionary.fragment.drawing.state;

import com.drabenex.pictionary.fragment.drawing.DrawingPresenter;

public class DisabledDrawingState implements DrawingState {

    @Override
    public void onResult(DrawingPresenter callback) {
        callback.start();
    }

    @Override
    public void onLeave(DrawingPresenter callback) {
        callback.submitDrawing();
    }

    @Override
    public void onReset(DrawingPresenter callback) {
    }
}
