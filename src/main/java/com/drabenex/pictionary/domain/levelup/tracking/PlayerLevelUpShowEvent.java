/*
 * Immutable value carrying the level reached and the level left behind, handed to
 * PlayerLevelUpView.showPlayerLevelUp. Equality compares both fields.
 */
package com.drabenex.pictionary.domain.levelup.tracking;

public final class PlayerLevelUpShowEvent {
    private final int newLevel;
    private final int oldLevel;

    public final int getNewLevel() {
        return this.newLevel;
    }

    public final int getOldLevel() {
        return this.oldLevel;
    }

    public PlayerLevelUpShowEvent(int newLevel, int oldLevel) {
        this.newLevel = newLevel;
        this.oldLevel = oldLevel;
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof PlayerLevelUpShowEvent)) {
                return false;
            }

            PlayerLevelUpShowEvent other = (PlayerLevelUpShowEvent)o;
            if(this.newLevel == other.newLevel && this.oldLevel == other.oldLevel) {
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Computes 31 * newLevel + oldLevel, so new 3 and old 2 give 95. Pairs can collide, for
        // example (2, 33) also gives 95, and equals still tells them apart.
        return 31 * Integer.valueOf(this.newLevel).hashCode() + Integer.valueOf(this.oldLevel).hashCode();
    }

    public String toString() {
        return "PlayerLevelUpShowEvent(newLevel=" + this.newLevel + ", oldLevel=" + this.oldLevel + ")";
    }
}
