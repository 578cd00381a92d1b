package com.drabenex.pictionary.freeguessing;

/**
 * Hides the view's progress indicator when run, as part of the presenter's sketch loading.
 */
final class FreeGuessingViewAction implements io.b.d.a_2 {

    private final GuessingContract.FreeGuessingView view;

    private FreeGuessingViewAction(GuessingContract.FreeGuessingView view) {
        this.view = view;
    }

    static io.b.d.a_2 of(GuessingContract.FreeGuessingView view) {
        return new FreeGuessingViewAction(view);
    }

    @Override
    public void a() {
        view.hideProgress();
    }
}
