/*
 * Pairs a message string with a RewardBoardDto; EventPoster.postReward builds it, and neither
 * value is checked for null.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.reward.RewardBoardDto;

public class RewardBoardEvent
{
    private final RewardBoardDto rewardBoard;
    private final String message;

    public RewardBoardEvent(final String message, final RewardBoardDto rewardBoard) {
        this.rewardBoard = rewardBoard;
        this.message = message;
    }

    public RewardBoardDto getRewardBoard() {
        return this.rewardBoard;
    }
}
