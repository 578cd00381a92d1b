/*
 * Five chest tiers plus NOT_OBTAINED, each pairing a string resource for the chest name with the
 * name of its win animation.
 */
package com.drabenex.pictionary.model.drabenex.reward.round;

import com.drabenex.pictionary.R;

public enum ChestTier {

    TIER1(R.string.prize_chest_01,"chest_01_win"),
    TIER2(R.string.prize_chest_02,"chest_02_win"),
    TIER3(R.string.prize_chest_03,"chest_03_win"),
    TIER4(R.string.prize_chest_04,"chest_04_win"),
    TIER5(R.string.prize_chest_05,"chest_05_win"),
    /**
     * Reuses tier one's name and animation, so display code shows tier one visuals;
     * RoundReward.hasObtainedChest is what tells this value apart.
     */
    NOT_OBTAINED(R.string.prize_chest_01,"chest_01_win"),
    ;

    /**
     * Android string resource id from R.string, not the text itself.
     */
    private final int chestName;
    private final String animationName;

    ChestTier(int chestName, String animationName) {
        this.chestName = chestName;
        this.animationName = animationName;
    }

    public int getChestName() {
        return chestName;
    }

    public String getAnimationName() {
        return animationName;
    }
}
