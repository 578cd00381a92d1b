/*
 * Result of a round: the chest type awarded, the coins earned and the reward progression. Both
 * objects are required non-null; equals and hashCode cover all three fields, delegating to
 * RewardProgression for the last.
 */
package com.drabenex.pictionary.reward2;

import kotlin.jvm.internal.Intrinsics;

public final class RoundReward2 {
    private final String chestType;
    private final int earnCoins;
    private final RewardProgression rewardProgression;

    public final String getChestType() {
        return this.chestType;
    }

    public final int getEarnCoins() {
        return this.earnCoins;
    }

    public final RewardProgression getRewardProgression() {
        return this.rewardProgression;
    }

    public RoundReward2(String chestType, int earnCoins, RewardProgression rewardProgression) {
        Intrinsics.checkParameterIsNotNull(chestType, "chestType");
        Intrinsics.checkParameterIsNotNull(rewardProgression, "rewardProgression");
        this.chestType = chestType;
        this.earnCoins = earnCoins;
        this.rewardProgression = rewardProgression;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoundReward2) {
                RoundReward2 roundReward2 = (RoundReward2) obj;
                // Progressions compare by value, so two rounds holding distinct but equal
                // RewardProgression objects are equal.
                if (!Intrinsics.areEqual(this.chestType, roundReward2.chestType) || this.earnCoins != roundReward2.earnCoins || !Intrinsics.areEqual(this.rewardProgression, roundReward2.rewardProgression)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int progressionHash = 0;
        String chestType = this.chestType;
        // Example: chest type hash c, 10 coins and progression hash p give (c*31+10)*31+p.
        int hashCode = (((chestType != null ? chestType.hashCode() : 0) * 31) + this.earnCoins) * 31;
        RewardProgression rewardProgression = this.rewardProgression;
        if (rewardProgression != null) {
            progressionHash = rewardProgression.hashCode();
        }
        return hashCode + progressionHash;
    }

    @Override
    public String toString() {
        // The label printed is RoundReward, so logs show that name rather than the class name.
        return "RoundReward(chestType=" + this.chestType + ", earnCoins=" + this.earnCoins + ", rewardProgression=" + this.rewardProgression + ")";
    }
}
