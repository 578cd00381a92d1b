/*
 * Action that hides the view's loading indicator when run; DrawingPresenter passes it to doFinally
 * when looking up a drawing by word.
 */
package com.drabenex.pictionary.fragment.drawing;

final class StartAction implements io.reactivex.functions.Action {
    private final DrawingScreenContract.View presenter;

    private StartAction(DrawingScreenContract.View presenter) {
        this.presenter = presenter;
    }

    static io.reactivex.functions.Action create(DrawingScreenContract.View presenter) {
        return new StartAction(presenter);
    }

    @Override
    public void run() {
        presenter.hideLoading();
    }
}
