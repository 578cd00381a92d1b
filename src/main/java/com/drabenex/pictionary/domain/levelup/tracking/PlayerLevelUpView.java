/*
 * Display callbacks for a level-up, for no level-up, and for a stage-up described by
 * PlayerStageUpTracker.
 */
package com.drabenex.pictionary.domain.levelup.tracking;

public interface PlayerLevelUpView {
    void showPlayerLevelUp(PlayerLevelUpShowEvent event);

    void showNoLevelUp();

    void showStageUp(PlayerStageUpTracker event);

}
