/*
 * Keeps one pending extra spin in static fields, so it outlives any presenter instance within the
 * process: the chosen prize, the wheel's items and the spin source. save() raises the pending
 * flag, resetPendingSpin() lowers only the flag and keeps the data, and clear() drops everything.
 */
package com.drabenex.pictionary.bonusroulette;

import com.drabenex.pictionary.bonusroulette.view.BonusRoulettePrize;
import com.drabenex.pictionary.capitals.CapitalPair;

import java.util.List;

public class BonusRouletteState {
    public static void save(BonusRoulettePrize pendingReward, List<BonusRoulettePrize> pendingItems, CapitalPair spinSource) {
        BonusRouletteState.pendingReward = pendingReward;
        BonusRouletteState.pendingItems = pendingItems;
        hasPendingSpin = true;
        BonusRouletteState.pendingSpinSource = spinSource;
    }

    public static void resetPendingSpin() {
        // The saved data stays readable after this, and restoreState reads it right after calling
        // reset.
        hasPendingSpin = false;
    }

    public static boolean hasPendingSpin() {
        return hasPendingSpin;
    }

    public static CapitalPair getPendingSpinSource() {
        return pendingSpinSource;
    }

    private static boolean hasPendingSpin;
    private static BonusRoulettePrize pendingReward;
    private static List<BonusRoulettePrize> pendingItems;
    private static CapitalPair pendingSpinSource;

    public static BonusRoulettePrize getPendingReward() {
        return pendingReward;
    }

    public static List<BonusRoulettePrize> getPendingItems() {
        return pendingItems;
    }

    public static void clear() {
        hasPendingSpin = false;
        pendingReward = null;
        pendingItems = null;
        pendingSpinSource = null;
    }
}
