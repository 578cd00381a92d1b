package com.drabenex.pictionary.domain.rewards.repository;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.reward2.RoundReward2;

import io.b.u;

/**
 * Reward lookups, each keyed by the caller's user id.
 */
public interface RewardsRepository {

    u<WordRound> getRewardsFor(long userId, WordCard wordCard);

    /**
     * Pending round rewards for one user.
     */
    u<RoundReward2> getPendingRewards(long userId);
}
