/*
 * Supplies the chest dashboard and the free-reward claim as single-value Rx results.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.reward2.RoundRewards;

import io.reactivex.Single;

public interface ChestsRepository {

    Single<Chests> getChests();

    Single<RoundRewards> collectFreeReward();
}
