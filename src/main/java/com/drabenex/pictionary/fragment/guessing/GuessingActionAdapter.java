/*
 * Adapts a GuessingView to an RxJava Action whose run() calls hideProgress(). The private
 * constructor means instances come only from of().
 */
package com.drabenex.pictionary.fragment.guessing;

final class GuessingActionAdapter implements io.reactivex.functions.Action {

    private final GuessingContract.GuessingView target;

    private GuessingActionAdapter(GuessingContract.GuessingView target) {
        this.target = target;
    }

    static io.reactivex.functions.Action of(GuessingContract.GuessingView target) {
        return new GuessingActionAdapter(target);
    }

    @Override
    public void run() {
        target.hideProgress();
    }
}
