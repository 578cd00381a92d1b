package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.domain.reward.ClaimReward;

import io.reactivex.Single;

/**
 * Source of chest data; the implementation delivers both results on the Android main thread.
 */
public interface ChestsRepository {

    Single<Chests> getChests();

    Single<ClaimReward> collectFreeReward();
}
