package com.drabenex.pictionary.freedrawing;

import com.drabenex.pictionary.fragment.drawing.DrawingContract;

import io.reactivex.functions.Action;

/**
 * Action that blocks the drawing view's UI; FreeDrawingPresenter adds it to the save chain.
 */
final class CompleteActionAdapter implements Action {

    private final DrawingContract.DrawingView view;

    private CompleteActionAdapter(DrawingContract.DrawingView view) {
        this.view = view;
    }

    static Action create(DrawingContract.DrawingView view) {
        return new CompleteActionAdapter(view);
    }

    @Override
    public void run() {
        view.blockUi();
    }
}
