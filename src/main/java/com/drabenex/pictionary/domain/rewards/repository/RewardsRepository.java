/*
 * Per-user reward reads, each returned as a Single: rewards for a given WordCard as a WordRound,
 * and the pending RoundReward2.
 */
package com.drabenex.pictionary.domain.rewards.repository;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.reward2.RoundReward2;

import io.reactivex.Single;

public interface RewardsRepository {

    Single<WordRound> getRewardsFor(long userId, WordCard wordCard);

    Single<RoundReward2> getPendingRewards(long userId);
}
