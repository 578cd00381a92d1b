/*
 * Immutable pairing of a level number with the Capital rewards granted for reaching it;
 * ClaimPlayerLevelUpUseCase deposits these rewards into the wallet.
 */
package com.drabenex.pictionary.domain.levelup;

import com.drabenex.pictionary.capital.Capital;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class LevelUp {

    private final int level;
    private final List<Capital> rewards;

    public List<Capital> getRewards() {
        return this.rewards;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * Rejects a null rewards list; the list is stored as given, not copied.
     */
    public LevelUp(int level, List<Capital> rewards) {
        Intrinsics.checkParameterIsNotNull(rewards, "rewards");
        this.level = level;
        this.rewards = rewards;
    }

}
