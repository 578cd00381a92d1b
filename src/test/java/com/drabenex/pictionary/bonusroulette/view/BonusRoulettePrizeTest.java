package com.drabenex.pictionary.bonusroulette.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.Currency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A roulette slot shows the image of the first display that takes its prize; a prize no display
 * takes shows the small coins image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BonusRoulettePrizeTest {

    private int image(Currency currency, int amount) {
        return new BonusRoulettePrize(1, new Capital(currency, amount)).getImageResource();
    }

    @Test
    public void firstMatchingDisplayGivesTheImage() {
        assertEquals(R.drawable.empty_chest_roulette, image(Currency.factory.gems(), 0));
        assertEquals(R.drawable.chestpopup_gems_3, image(Currency.factory.gems(), 5000));
    }

    @Test
    public void unmatchedPrizeFallsBackToSmallCoins() {
        assertEquals(R.drawable.img_chestpopup_gift_coins1, image(Currency.factory.coins(), -5));
    }
}
