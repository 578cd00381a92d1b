/*
 * Per-user access to level-up data: the pending level-up is read as a Single, and claiming or
 * discarding it returns a Completable carrying only success or failure.
 */
package com.drabenex.pictionary.domain.levelup.repository;

import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PlayerLevelUpRepository {

    Single<PlayerLevelUp> getPendingPlayerLevelUp(long userId);

    Completable claimPlayerLevelUp(long userId);

    Completable discardPlayerLevelUp(long userId);
}
