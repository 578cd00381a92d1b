/*
 * Exposes the achievement-unlocked sound id as a shared constant.
 */
package com.drabenex.gamescommon;

public interface SoundConstants {

    int ACHIEVEMENT_UNLOCKED_SOUND = AppResources.SoundIds.sfx_achievement_unlocked;
}
