/*
 * Drawing state that shows a placeholder opponent when a result arrives, finishes the drawing on
 * leave and does nothing on reset.
 */
package com.drabenex.pictionary.fragment.drawing.state;

import com.drabenex.pictionary.fragment.drawing.DrawingPresenter;

public class EnabledDrawingState implements DrawingState {

    @Override
    public void onResult(DrawingPresenter presenter) {
        presenter.showPlaceholderOpponent();
    }

    @Override
    public void onLeave(DrawingPresenter presenter) {
        presenter.finishDrawing();
    }

    @Override
    public void onReset(DrawingPresenter presenter) {
    }
}
