package com.drabenex.pictionary.freedrawing;

import com.drabenex.pictionary.fragment.drawing.DrawingContract;

import io.reactivex.functions.Action;

/**
 * Action that hides the drawing view's loading dialog; FreeDrawingPresenter adds it to the save chain.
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
        view.hideLoading();
    }
}
