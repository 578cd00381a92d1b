/*
 * Immutable outcome of a round: an optional chest tier, the coins earned, the chest progress
 * images and an optional reward id. RoundRewardSerializer stores it as JSON.
 */
package com.drabenex.pictionary.model.drabenex.reward.round;

import com.drabenex.pictionary.reward2.ChestProgressImages;
import com.drabenex.pictionary.reward2.EmptyRewardsProgression;

public class RoundReward {

    private final ChestTier chestTier;
    private final int earnedCoins;
    private final ChestProgressImages rewardsProgression;
    /**
     * Boxed so a missing id is null; the two shorter constructors leave it null.
     */
    private final Long rewardId;

    /**
     * No chest, no coins, an EmptyRewardsProgression and no id.
     */
    public RoundReward() {
        this(null, 0, new EmptyRewardsProgression(), null);
    }

    public RoundReward(ChestTier chestTier, int earnedCoins, ChestProgressImages rewardsProgression) {
        this(chestTier,earnedCoins,rewardsProgression,null);
    }

    public RoundReward(ChestTier chestTier, int earnedCoins, ChestProgressImages rewardsProgression,Long rewardId) {
        this.chestTier = chestTier;
        this.earnedCoins = earnedCoins;
        this.rewardsProgression = rewardsProgression;
        this.rewardId = rewardId;
    }

    public boolean hasChest() {
        return chestTier != null;
    }

    /**
     * Also true when chestTier is null, since equals(null) is false; the default RoundReward gives
     * hasChest false and hasObtainedChest true, so check hasChest first.
     */
    public boolean hasObtainedChest(){
        return !ChestTier.NOT_OBTAINED.equals(chestTier);
    }

    public ChestTier getChestTier() {
        return chestTier;
    }

    public boolean hasCoins() {
        // Zero or negative counts as no coins.
        return earnedCoins > 0;
    }

    public int getEarnedCoins() {
        return earnedCoins;
    }

    public ChestProgressImages getRewardsProgression() {
        return rewardsProgression;
    }

    public Long getRewardId() {
        return rewardId;
    }
}
