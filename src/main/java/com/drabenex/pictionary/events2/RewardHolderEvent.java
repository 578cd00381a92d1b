/*
 * Event that exposes one RewardBoardDto through getRewardBoard.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.reward.RewardBoardDto;

public class RewardHolderEvent
{
    private RewardBoardDto rewardBoard;

    public RewardBoardDto getRewardBoard() {
        return this.rewardBoard;
    }
}
