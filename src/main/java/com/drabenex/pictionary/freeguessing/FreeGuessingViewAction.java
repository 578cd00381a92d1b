/*
 * Wraps a view as an Rx Action that hides the progress indicator when run; the presenter passes it
 * to doFinally when loading a sketch.
 */
package com.drabenex.pictionary.freeguessing;

final class FreeGuessingViewAction implements io.reactivex.functions.Action {

    private final FreeGuessingContract.FreeGuessingView view;

    private FreeGuessingViewAction(FreeGuessingContract.FreeGuessingView view) {
        this.view = view;
    }

    static io.reactivex.functions.Action of(FreeGuessingContract.FreeGuessingView view) {
        return new FreeGuessingViewAction(view);
    }

    @Override
    public void run() {
        view.hideProgress();
    }
}
