package com.drabenex.pictionary.fragment.guessing;

final class GuessingActionAdapter implements io.b.d.a_2 {

    private final GuessingContract.GuessingView target;

    /**
     * The constructor is private, so instances come only from of().
     */
    private GuessingActionAdapter(GuessingContract.GuessingView target) {
        this.target = target;
    }

    static io.b.d.a_2 of(GuessingContract.GuessingView target) {
        return new GuessingActionAdapter(target);
    }

    @Override
    public void a() {
        target.hideProgress();
    }
}
