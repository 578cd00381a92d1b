/*
 * RxJava Action that hides the free guessing view's progress indicator when run. create wraps a
 * view so it can be passed wherever an Action is expected.
 */
package com.drabenex.pictionary.freeguessing;

final class GuessCompletionAction implements io.reactivex.functions.Action {

    private final FreeGuessingContract.FreeGuessingView target;

    static io.reactivex.functions.Action create(FreeGuessingContract.FreeGuessingView target) {
        return new GuessCompletionAction(target);
    }

    private GuessCompletionAction(FreeGuessingContract.FreeGuessingView target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.hideProgress();
    }
}
