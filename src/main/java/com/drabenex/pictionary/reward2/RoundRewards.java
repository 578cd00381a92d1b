/*
 * Non-empty list of rewards for a round plus a required bonus chest, both checked once in the
 * constructor.
 */
package com.drabenex.pictionary.reward2;

import com.drabenex.pictionary.chest.Chest;
import com.google.common.base.Preconditions;

import java.util.List;

public class RoundRewards {
    private Chest bonus = null;
    private List<Reward> rewards;

    public RoundRewards(List<Reward> list, Chest chest) {
        Preconditions.checkNotNull(list);
        // Xor with true negates, so an empty list fails with IllegalArgumentException; a null list
        // has already failed with NullPointerException.
        Preconditions.checkArgument(list.isEmpty() ^ true);
        Preconditions.checkNotNull(chest);
        this.rewards = list;
        this.bonus = chest;
    }

    public List<Reward> getRewards() {
        return this.rewards;
    }

    public Chest getBonus() {
        return this.bonus;
    }
}
