/*
 * Tracks how far a player has moved through one level, holding current experience and that level's
 * start and end experience, and turns them into a completion fraction from 0 to 1. Instances are
 * immutable and are carried inside PlayerProgress.
 */
package com.drabenex.pictionary.domain.levelup;

public final class LevelProgress {

    private final int currentExperience;
    private final int levelStartExperience;
    private final int levelEndExperience;

    public LevelProgress(int currentExperience,int levelStartExperience, int levelEndExperience)
    {

        this.currentExperience = currentExperience;
        this.levelStartExperience = levelStartExperience;
        this.levelEndExperience = levelEndExperience;
    }

    public final int getLevelStartExperience() {
        return this.levelStartExperience;
    }

    public final int getLevelEndExperience() {
        return this.levelEndExperience;
    }

    public final float getCompletion() {
        return this.calculateCompletion();
    }

    /**
     * Computes (current - start) / (end - start) and clamps it to [0, 1], returning 0 for a
     * zero-width level rather than dividing by zero. For example, start 100 and end 200 give 0.5
     * at 150, 1 at 250 and 0 at 50.
     */
    private float calculateCompletion()
    {
        // The float cast on the numerator keeps 50 / 100 from truncating to 0 under integer
        // division.
        return levelEndExperience == levelStartExperience ? 0f : clamp(((float) subtract(this.currentExperience,levelStartExperience)/subtract(levelEndExperience,levelStartExperience)));
    }

    private float clamp(float completionValue){
        return Math.min(1f, Math.max(0f, completionValue));
    }

    private int subtract(int value1, int value2)
    {
        return value1 - value2;
    }

}
