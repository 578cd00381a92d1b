/*
 * Discards the logged-in user's pending level-up by handing the id from loggedUserFinder to the
 * repository and returning its Completable unchanged. Unlike claiming, it adds no reward deposit,
 * error tracking or LevelUpTracker reset.
 */
package com.drabenex.pictionary.domain.levelup.usecase;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.domain.levelup.repository.PlayerLevelUpRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class DiscardPlayerLevelUpUseCase {


    private final PlayerLevelUpRepository repository;

    public final Completable discardPlayerLevelUp() {
        return repository.discardPlayerLevelUp(loggedUserFinder.getUserId());
    }

    private final TimeProvider loggedUserFinder;

    public DiscardPlayerLevelUpUseCase(PlayerLevelUpRepository repository, TimeProvider loggedUserFinder) {

        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");

        this.repository = repository;
        this.loggedUserFinder = loggedUserFinder;
    }
}
