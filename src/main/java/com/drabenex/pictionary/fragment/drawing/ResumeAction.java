/*
 * Action that hides the view's loading indicator when run; DrawingPresenter passes it to doFinally
 * when uploading a drawing.
 */
package com.drabenex.pictionary.fragment.drawing;

final class ResumeAction implements io.reactivex.functions.Action {
    private final DrawingScreenContract.View presenter;

    private ResumeAction(DrawingScreenContract.View presenter) {
        this.presenter = presenter;
    }

    static io.reactivex.functions.Action create(DrawingScreenContract.View presenter) {
        return new ResumeAction(presenter);
    }

    @Override
    public void run() {
        presenter.hideLoading();
    }
}
