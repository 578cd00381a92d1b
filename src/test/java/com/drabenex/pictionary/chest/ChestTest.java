package com.drabenex.pictionary.chest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.reward2.ChestRewardData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * A chest on the board: opening it early costs gems by the time left, a video takes its reward
 * seconds off the unlock time, and a collected chest costs nothing any more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChestTest {

    private final RewardTable prices = new RewardTable.Builder()
            .addTier(60, Collections.singletonList(Capital.create("GEMS", 2)))
            .addTier(3600, Collections.singletonList(Capital.create("GEMS", 10)))
            .build();

    private Chest unlockingChest() {
        // Premium (type 1) chest unlocking for one hour, whose video advance is 30 minutes.
        return new Chest("chest-1", 1, "Tier-2", 3_600_000L, 0L,
                new ChestRewardData(3600, 10, 50, 2, 1800), prices);
    }

    @Test
    public void forceCollectPriceFollowsTheTimeLeftAndVideoAdvancesShortenIt() {
        Chest chest = unlockingChest();
        assertTrue(chest.isAcceleratable());
        assertFalse(chest.isReadyToOpen());
        assertEquals(Currency.GEMS, chest.getCapital().getCurrency());
        assertEquals(10, chest.getCapital().getAmount().intValue());

        chest.reduceDuration(1800L);
        // Half an hour left: one more video advance covers it.
        assertTrue(chest.isReadyToOpen());
        chest.reduceDuration(1770L);
        assertEquals(2, chest.getCapital().getAmount().intValue());
    }

    @Test
    public void anOpenedChestIsFreeAndNoLongerCountsDown() {
        Chest chest = unlockingChest();
        chest.markOpened();

        assertTrue(chest.isOpened());
        assertEquals(0L, chest.getRemainingTime());
        assertEquals(0, chest.getCapital().getAmount().intValue());
        assertFalse(chest.isAcceleratable());
    }
}
