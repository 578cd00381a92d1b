/*
 * Turns a GuessingView into an RxJava Action that calls hideProgress() when run. Callers obtain
 * instances through of(), since the constructor is private.
 */
package com.drabenex.pictionary.fragment.guessing;

final class GuessingActionWrapper implements io.reactivex.functions.Action {

    private final GuessingContract.GuessingView target;

    private GuessingActionWrapper(GuessingContract.GuessingView target) {
        this.target = target;
    }

    static io.reactivex.functions.Action of(GuessingContract.GuessingView target) {
        return new GuessingActionWrapper(target);
    }

    @Override
    public void run() {
        target.hideProgress();
    }
}
