package com.drabenex.pictionary.bonusroulette.view;

import android.widget.FrameLayout;

import com.c.a.a.d_2;

/**
 * Removes each element it receives from the container. Anything other than a
 * BonusRoulettePrizeView fails the cast.
 */
final class PrizeViewRemover implements d_2 {

    private final FrameLayout container;

    private PrizeViewRemover(FrameLayout container) {
        this.container = container;
    }

    static d_2 create(FrameLayout container) {
        return new PrizeViewRemover(container);
    }

    @Override
    public void accept(Object o) {
        container.removeView((BonusRoulettePrizeView) o);
    }

}
