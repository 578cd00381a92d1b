package com.drabenex.pictionary.domain.levelup;

import com.drabenex.pictionary.capital.Capital2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Level reached plus the rewards granted for it. The list is kept and returned as the same
 * reference.
 */
public class LevelUp {

    private final int level;
    private final List<Capital2> rewards;

    /**
     * PlayerLevelUp overrides this, so callers must go through the getter.
     */
    public List<Capital2> getRewards() {
        return this.rewards;
    }

    public final int getLevel() {
        return this.level;
    }

    public LevelUp(int level, List<Capital2> rewards) {
        Intrinsics.b(rewards, "rewards");
        this.level = level;
        this.rewards = rewards;
    }

}
