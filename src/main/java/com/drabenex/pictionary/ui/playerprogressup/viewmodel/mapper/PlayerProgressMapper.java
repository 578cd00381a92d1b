/*
 * Converts domain progress into PlayerProgressViewModel. mapPlayerProgress copies experience and
 * level, and it takes the completion value and the level's start and end experience from the
 * progress's completion object. mapPlayerProgressUp keeps only the LevelUp's level and sets every
 * other field to zero.
 */
package com.drabenex.pictionary.ui.playerprogressup.viewmodel.mapper;

import com.drabenex.pictionary.domain.levelup.LevelUp;
import com.drabenex.pictionary.domain.levelup.PlayerProgress;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgressMapper {

    public final PlayerProgressViewModel mapPlayerProgress(PlayerProgress playerProgress) {
        Intrinsics.checkParameterIsNotNull(playerProgress, "playerProgress");
        // Level start experience becomes minXp and level end experience becomes maxXp, in that
        // argument order.
        return new PlayerProgressViewModel(playerProgress.getExperience(), playerProgress.getLevel(),
                playerProgress.getCompletion().getCompletion(), playerProgress.getCompletion().getLevelStartExperience(),
                playerProgress.getCompletion().getLevelEndExperience());
    }

    public final PlayerProgressViewModel mapPlayerProgressUp(LevelUp playerProgressUp) {
        Intrinsics.checkParameterIsNotNull(playerProgressUp, "playerProgressUp");
        // Apart from the level, the result matches createEmpty.
        return new PlayerProgressViewModel(0, playerProgressUp.getLevel(), 0.0F, 0, 0);
    }
}
