/*
 * Adapts the presenter's onSpinAnimationEnd() to a Runnable, so the roulette view can report the
 * end of a spin without depending on the presenter type.
 */
package com.drabenex.pictionary.bonusroulette;

final class SpinEndRunnable implements Runnable {

    private final BonusRouletteContract.Presenter presenter;

    private SpinEndRunnable(BonusRouletteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    static Runnable create(BonusRouletteContract.Presenter presenter) {
        return new SpinEndRunnable(presenter);
    }

    @Override
    public void run() {
        presenter.onSpinAnimationEnd();
    }
}
