/*
 * RxJava Action that hides the free guessing view's progress indicator when run. create wraps a
 * view so it can be passed wherever an Action is expected.
 */
package com.drabenex.pictionary.freeguessing;

final class SkipCompletionAction implements io.reactivex.functions.Action {

    private final FreeGuessingContract.FreeGuessingView target;

    static io.reactivex.functions.Action create(FreeGuessingContract.FreeGuessingView target) {
        return new SkipCompletionAction(target);
    }

    private SkipCompletionAction(FreeGuessingContract.FreeGuessingView target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.hideProgress();
    }
}
