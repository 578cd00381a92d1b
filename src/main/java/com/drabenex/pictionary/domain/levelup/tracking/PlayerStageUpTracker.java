/*
 * Immutable value holding one stage number, passed to PlayerLevelUpView.showStageUp. equals
 * compares that number.
 */
package com.drabenex.pictionary.domain.levelup.tracking;

public final class PlayerStageUpTracker {
    private final int newStage;

    public final int getNewStage() {
        return this.newStage;
    }

    public PlayerStageUpTracker(int newStage) {
        this.newStage = newStage;
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof PlayerStageUpTracker)) {
                return false;
            }

            PlayerStageUpTracker other = (PlayerStageUpTracker)o;
            if(!(this.newStage == other.newStage)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // The hash is the stage number itself, so distinct stages never collide.
        return this.newStage;
    }

    public String toString() {
        return "PlayerStageUpTracker(newStage=" + this.newStage + ")";
    }
}
