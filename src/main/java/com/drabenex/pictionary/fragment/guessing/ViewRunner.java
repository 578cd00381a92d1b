/*
 * Finally-action for a guess request that hides the view's progress indicator once the request
 * succeeds, fails or is disposed.
 */
package com.drabenex.pictionary.fragment.guessing;

final class ViewRunner implements io.reactivex.functions.Action {

    private final GuessingContract.GuessingView view;

    private ViewRunner(GuessingContract.GuessingView view) {
        this.view = view;
    }

    static io.reactivex.functions.Action create(GuessingContract.GuessingView view) {
        return new ViewRunner(view);
    }

    @Override
    public void run() {
        view.hideProgress();
    }
}
