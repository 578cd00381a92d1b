/*
 * Maps remaining-seconds thresholds to the capital lists paid out at them, and is built through
 * the nested Builder.
 */
package com.drabenex.pictionary.chest;

import com.drabenex.pictionary.capital.Capital;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public class RewardTable implements Serializable {

    private final NavigableMap<Integer, List<Capital>> tiers;

    private RewardTable(NavigableMap<Integer, List<Capital>> rewards) {
        this.tiers = Preconditions.checkNotNull(rewards);
    }

    /**
     * A single zero-coin tier at 0, which every lookup returns.
     */
    public static RewardTable createDefault() {
        return new Builder()
                .addTier(0, Collections.singletonList(Capital.create("COINS", 0)))
                .build();
    }

    /**
     * Picks the tier with the smallest key at or above the remaining seconds; with tiers 0, 60 and
     * 300, 45 maps to 60 and 400 to 300. An empty table makes lastKey throw.
     */
    public List<Capital> getRewards(int remainingTimeInSeconds) {
        // Beyond the highest tier the last tier applies
        if (remainingTimeInSeconds > tiers.lastKey())
            return tiers.lastEntry().getValue();
        return tiers.ceilingEntry(remainingTimeInSeconds).getValue();
    }

    public static class Builder {

        private final NavigableMap<Integer, List<Capital>> tiers = new TreeMap<>();

        public Builder addTier(int remainingTimeInSeconds, List<Capital> rewards) {
            // A repeated threshold replaces the earlier list.
            tiers.put(remainingTimeInSeconds, rewards);
            return this;
        }

        public RewardTable build() {
            return new RewardTable(tiers);
        }
    }
}
