/*
 * Snapshot of a player's level, total experience and in-level completion, used as the before and
 * after states of a PlayerLevelUp. Equality and hashing cover all three fields, and toString
 * prints them.
 */
package com.drabenex.pictionary.domain.levelup;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgress {

    private final int level;
    private  final int experience;
    private final LevelProgress completion;
    public final int getLevel() {
        return this.level;
    }

    public final int getExperience() {
        return this.experience;
    }

    public final LevelProgress getCompletion() {
        return this.completion;
    }

    /**
     * Only completion is checked for null; level and experience are stored as given.
     */
    public PlayerProgress(int level, int experience,   LevelProgress completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        this.level = level;
        this.experience = experience;
        this.completion = completion;
    }

    /**
     * LevelProgress does not override equals, so the completion comparison depends on Intrinsics.a.
     */
    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof PlayerProgress)) {
                return false;
            }

            PlayerProgress other = (PlayerProgress)o;
            // Two snapshots with equal numbers but separately built LevelProgress objects are
            // unequal, since only the same LevelProgress instance matches.
            if(this.level == other.level && this.experience == other.experience && Intrinsics.areEqual(this.completion, other.completion)) {
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Integer hash codes equal their values, so this is 31 * (31 * level + experience) plus
        // the completion hash; level 2 and experience 150 give 31 * 212 = 6572 before it is added.
        int result = 31 * (31 * Integer.valueOf(this.level).hashCode() + Integer.valueOf(this.experience).hashCode());
        LevelProgress completion = this.completion;
        return result + (completion != null?completion.hashCode():0);
    }

    public String toString() {
        return "PlayerProgress(level=" + this.level + ", experience=" + this.experience + ", completion=" + this.completion + ")";
    }
}
