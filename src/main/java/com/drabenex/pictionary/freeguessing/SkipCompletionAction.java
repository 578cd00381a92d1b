package com.drabenex.pictionary.freeguessing;

/**
 * Holds the view and calls onRequestFinished on it when a() runs.
 */
final class SkipCompletionAction implements io.b.d.a_2 {

    private final GuessingContract.FreeGuessingView target;

    static io.b.d.a_2 create(GuessingContract.FreeGuessingView target) {
        return new SkipCompletionAction(target);
    }

    private SkipCompletionAction(GuessingContract.FreeGuessingView target) {
        this.target = target;
    }

    @Override
    public void a() {
        this.target.onRequestFinished();
    }
}
