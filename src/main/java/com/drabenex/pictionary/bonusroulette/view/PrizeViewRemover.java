/*
 * A raw Consumer that removes each BonusRoulettePrizeView it receives from one fixed container.
 * Any other element type fails the cast with ClassCastException.
 */
package com.drabenex.pictionary.bonusroulette.view;

import android.widget.FrameLayout;

import com.annimon.stream.function.Consumer;

final class PrizeViewRemover implements Consumer {

    private final FrameLayout container;

    private PrizeViewRemover(FrameLayout container) {
        this.container = container;
    }

    static Consumer create(FrameLayout container) {
        return new PrizeViewRemover(container);
    }

    @Override
    public void accept(Object o) {
        container.removeView((BonusRoulettePrizeView) o);
    }

}
