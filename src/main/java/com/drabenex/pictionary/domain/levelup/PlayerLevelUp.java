/*
 * Records one level-up as the player's progress before and after it, plus the rewards it grants,
 * and takes the base LevelUp level from the after state. equals, hashCode and toString cover all
 * three values, so instances behave as value objects.
 */
package com.drabenex.pictionary.domain.levelup;

import com.drabenex.pictionary.capital.Capital;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayerLevelUp extends LevelUp {
    private final PlayerProgress toPlayerProgress;

    private final PlayerProgress fromPlayerProgress;
    /**
     * Holds the same list object that the constructor also hands to LevelUp, and the getRewards
     * override returns it.
     */
    private final List<Capital> rewards;

    public final PlayerProgress getToPlayerProgress() {
        return this.toPlayerProgress;
    }


    public final PlayerProgress getFromPlayerProgress() {
        return this.fromPlayerProgress;
    }


    @Override
    public List<Capital> getRewards() {
        return this.rewards;
    }

    public PlayerLevelUp( PlayerProgress toPlayerProgress,  PlayerProgress fromPlayerProgress,   List<Capital> rewards) {
        // getLevel therefore reports the level of toPlayerProgress, the state after leveling up.
        super(toPlayerProgress.getLevel(), rewards);
        Intrinsics.checkParameterIsNotNull(toPlayerProgress, "toPlayerProgress");
        Intrinsics.checkParameterIsNotNull(fromPlayerProgress, "fromPlayerProgress");
        Intrinsics.checkParameterIsNotNull(rewards, "rewards");
        this.toPlayerProgress = toPlayerProgress;
        this.fromPlayerProgress = fromPlayerProgress;
        this.rewards = rewards;
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof PlayerLevelUp)) {
                return false;
            }

            PlayerLevelUp other = (PlayerLevelUp)o;
            // Rewards are compared through getRewards, so the list's own equals decides, and both
            // progress values go through PlayerProgress.equals.
            if(!Intrinsics.areEqual(this.toPlayerProgress, other.toPlayerProgress) || !Intrinsics.areEqual(this.fromPlayerProgress, other.fromPlayerProgress) || !Intrinsics.areEqual(this.getRewards(), other.getRewards())) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        PlayerProgress progress = this.toPlayerProgress;
        // Combines as ((to * 31) + from) * 31 + rewards, with a null field counting as 0; hashes
        // 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int result = (progress != null?progress.hashCode():0) * 31;
        progress = this.fromPlayerProgress;
        int combined = (result + (progress != null?progress.hashCode():0)) * 31;
        List rewards = this.getRewards();
        return combined + (rewards != null?rewards.hashCode():0);
    }

    public String toString() {
        return "PlayerLevelUp(toPlayerProgress=" + this.toPlayerProgress + ", fromPlayerProgress=" + this.fromPlayerProgress + ", rewards=" + this.getRewards() + ")";
    }
}
