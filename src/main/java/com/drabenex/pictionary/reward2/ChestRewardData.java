package com.drabenex.pictionary.reward2;

import java.io.Serializable;

/**
 * What a chest holds and how long it takes: seconds to unlock, the coin range, the tool copies
 * and the advance (reward count) in seconds. getCoins/getGems/getCards give the second, third and
 * fourth constructor values: the coin range and copies, as getMinCoins/getMaxCoins/getToolsAmount.
 */
public class ChestRewardData implements Serializable {

    private final int secondsToUnlock;
    private final int minCoins;
    private final int maxCoins;
    private final int toolsAmount;
    private final int rewardCount;

    public ChestRewardData(int secondsToUnlock, int minCoins, int maxCoins, int toolsAmount, int rewardCount) {
        this.secondsToUnlock = secondsToUnlock;
        this.minCoins = minCoins;
        this.maxCoins = maxCoins;
        this.toolsAmount = toolsAmount;
        this.rewardCount = rewardCount;
    }

    public int getSecondsToUnlock() {
        return secondsToUnlock;
    }

    public int getCoins() {
        return minCoins;
    }

    public int getGems() {
        return maxCoins;
    }

    public int getDurationInSeconds() {
        return secondsToUnlock;
    }

    public int getCards() {
        return toolsAmount;
    }

    public int getMinCoins() {
        return minCoins;
    }

    public int getMaxCoins() {
        return maxCoins;
    }

    public int getToolsAmount() {
        return toolsAmount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    /**
     * A chest that needs no time to unlock is claimed without paying.
     */
    public boolean isClaimable() {
        return secondsToUnlock <= 0;
    }
}
