package com.drabenex.pictionary.freeguessing;

/**
 * Holds the view and calls onRequestFinished on it when a() runs.
 */
final class GuessCompletionAction implements io.b.d.a_2 {

    private final GuessingContract.FreeGuessingView target;

    static io.b.d.a_2 create(GuessingContract.FreeGuessingView target) {
        return new GuessCompletionAction(target);
    }

    private GuessCompletionAction(GuessingContract.FreeGuessingView target) {
        this.target = target;
    }

    @Override
    public void a() {
        target.onRequestFinished();
    }
}
