/*
 * Builds a PlayerProgress from a PlayerProgressResponse. The level is copied as is. The xp and the
 * level's xp bounds come from the optional experience block, and zeros are used when that block is
 * absent.
 */
package com.drabenex.pictionary.data.levelup.mapper;

import com.drabenex.pictionary.data.levelup.response.ExperienceResponse;
import com.drabenex.pictionary.data.levelup.response.PlayerProgressResponse;
import com.drabenex.pictionary.domain.levelup.LevelProgress;
import com.drabenex.pictionary.domain.levelup.PlayerProgress;

public final class PlayerProgressMapper {

    public final PlayerProgress map(PlayerProgressResponse playerProgressResponse) {
        int level = playerProgressResponse.getLevel();
        return new PlayerProgress(level, getXpFrom(playerProgressResponse), getLevelProgressFrom(playerProgressResponse));
    }

    private LevelProgress getLevelProgressFrom(PlayerProgressResponse playerProgressResponse) {
        ExperienceResponse experience = playerProgressResponse.getExperience();
        if (experience == null) {
            // Without experience data the progress covers the range 0..1
            return new LevelProgress(0, 0, 1);
        }
        // Here getXpFrom reads the same non-null experience again, so the current value is
        // experience.getXp().
        return new LevelProgress(getXpFrom(playerProgressResponse), experience.getMinLevelXp(),
                experience.getMaxLevelXp());
    }

    private int getXpFrom(PlayerProgressResponse playerProgressResponse) {
        ExperienceResponse experience = playerProgressResponse.getExperience();
        // A response without experience reports 0 xp, which matches the current value of 0 in the
        // fallback LevelProgress.
        return experience != null ? experience.getXp() : 0;
    }
}
