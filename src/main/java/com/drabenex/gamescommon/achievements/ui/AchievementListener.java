package com.drabenex.gamescommon.achievements.ui;

import com.drabenex.gamescommon.datasource.dto.AchievementDTO;

/**
 * What the achievement screens ask of their host: close the detail, open an achievement.
 */
public interface AchievementListener {

    void close();

    void onAchievementClicked(AchievementDTO achievement);
}
