/*
 * Fetches the logged-in user's pending level-up only when the LevelUpTracker's shouldShowLevelUp
 * allows it, calling markLevelUpShown before the fetch. A failed fetch calls resetLevelUpShown and
 * reports NotEnoughExperienceException to the error tracker. A successful fetch leaves the mark in
 * place, and ClaimPlayerLevelUpUseCase resets it when its claim ends.
 */
package com.drabenex.pictionary.domain.levelup.usecase;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.domain.levelup.exception.NotEnoughExperienceException;
import com.drabenex.pictionary.domain.levelup.repository.PlayerLevelUpRepository;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerLevelUpErrorTracker;
import com.drabenex.pictionary.levelup.LevelUpTracker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PendingPlayerLevelUpUseCase {
    private final LevelUpTracker notificationService;
    private final PlayerLevelUpRepository repository;
    private final TimeProvider loggedUserFinder;
    private final PlayerLevelUpErrorTracker errorTracker;

    public final io.reactivex.Maybe<PlayerLevelUp> getPendingPlayerLevelUp() {
        io.reactivex.Maybe<PlayerLevelUp> result;
        // markLevelUpShown runs at call time, not on subscription, so a caller that never
        // subscribes still leaves the tracker marked.
        if (this.notificationService.shouldShowLevelUp()) {
            this.notificationService.markLevelUpShown();
            // toMaybe turns the repository Single into a Maybe that emits the value or the error,
            // so both branches share one return type.
            result = this.repository.getPendingPlayerLevelUp(this.loggedUserFinder.getUserId()).toMaybe().doOnError(new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    PendingPlayerLevelUpUseCase.this.notificationService.resetLevelUpShown();
                    PendingPlayerLevelUpUseCase.this.handleError(it);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(result, "repository.pendingPlayer\u2026it)\n                    }");
        } else {
            // When no level-up should be shown, the Maybe completes with no value and the
            // repository is never called.
            result = io.reactivex.Maybe.empty();
            Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.empty<PlayerLevelUp>()");
        }
        return result;

    }

    public PendingPlayerLevelUpUseCase( LevelUpTracker notificationService,  PlayerLevelUpRepository repository,  TimeProvider loggedUserFinder,  PlayerLevelUpErrorTracker errorTracker) {
        Intrinsics.checkParameterIsNotNull(notificationService, "notificationService");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
        Intrinsics.checkParameterIsNotNull(errorTracker, "errorTracker");
        this.notificationService = notificationService;
        this.repository = repository;
        this.loggedUserFinder = loggedUserFinder;
        this.errorTracker = errorTracker;
    }


    /**
     * Uses the same filter as the claim use case: errors of any other type go untracked but still
     * reach the subscriber.
     */
    private final void handleError(Throwable error) {
        if(error instanceof NotEnoughExperienceException) {
            this.errorTracker.trackError((NotEnoughExperienceException)error);
        }

    }

}
