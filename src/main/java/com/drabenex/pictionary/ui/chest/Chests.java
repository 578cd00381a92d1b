/*
 * Wraps a dashboard response as domain models: the free-reward chest and the optional reward
 * container board. Both are converted once in the constructor and then returned as they are.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.model.drabenex.DashboardDto;

public final class Chests {

    private final Chest freeReward;
    private final OptionalRewards rewardContainerBoard;

    /**
     * Calls toModel directly on both DTO parts, so neither getter may return null here.
     */
    public Chests(DashboardDto dashboardDto) {
        freeReward = dashboardDto.getFreeRewardDto().toModel();
        rewardContainerBoard = dashboardDto.getRewardContainerBoard().toModel();
    }

    public final Chest getFreeReward() {
        return freeReward;
    }

    public final OptionalRewards getRewardContainerBoard() {
        return rewardContainerBoard;
    }
}
