/*
 * Immutable snapshot of reward progression: an ordered list of tier names plus the already earned
 * and current reward indices, the same three values ChestProgressImages takes. equals and hashCode
 * cover all three fields, comparing the list by its elements and their order.
 */
package com.drabenex.pictionary.reward2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RewardProgression {
    private final int alreadyEarnedRewardIndex;
    private final List<String> chestsTierList;
    private final int currentRewardIndex;

    public final List<String> getChestsTierList() {
        return this.chestsTierList;
    }

    public final int getAlreadyEarnedRewardIndex() {
        return this.alreadyEarnedRewardIndex;
    }

    public final int getCurrentRewardIndex() {
        return this.currentRewardIndex;
    }

    /**
     * The list is stored as passed, not copied, so later changes to it by the caller alter
     * equality and hash.
     */
    public RewardProgression(List<String> chestsTierList, int alreadyEarnedRewardIndex, int currentRewardIndex) {
        Intrinsics.checkParameterIsNotNull(chestsTierList, "chestsTierList");
        this.chestsTierList = chestsTierList;
        this.alreadyEarnedRewardIndex = alreadyEarnedRewardIndex;
        this.currentRewardIndex = currentRewardIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RewardProgression) {
                RewardProgression rewardProgression = (RewardProgression) obj;
                if (!Intrinsics.areEqual(this.chestsTierList, rewardProgression.chestsTierList) || this.alreadyEarnedRewardIndex != rewardProgression.alreadyEarnedRewardIndex) {
                    return false;
                }
                if (this.currentRewardIndex != rewardProgression.currentRewardIndex) {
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
        List<String> list = this.chestsTierList;
        int hashCode = list != null ? list.hashCode() : 0;
        // Example: with list hash h and indices 1 and 2 the result is (h*31+1)*31+2. The null
        // check on the list can't trigger for constructed objects.
        return (((hashCode * 31) + this.alreadyEarnedRewardIndex) * 31) + this.currentRewardIndex;
    }

    @Override
    public String toString() {
        return "RewardProgression(chestsTierList=" + this.chestsTierList + ", alreadyEarnedRewardIndex=" + this.alreadyEarnedRewardIndex + ", currentRewardIndex=" + this.currentRewardIndex + ")";
    }
}
