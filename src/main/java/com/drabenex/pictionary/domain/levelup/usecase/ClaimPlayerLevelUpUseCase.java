/*
 * Claims the logged-in user's pending level-up through the repository and, once the claim
 * completes, deposits the caller's LevelUp rewards into the CapitalWallet. The returned
 * Completable calls resetLevelUpShown on the LevelUpTracker when it terminates or is disposed,
 * whatever the outcome. It also reports NotEnoughExperienceException failures to the error
 * tracker. The rewards come from the argument rather than the repository, so callers must pass the
 * level-up being claimed.
 */
package com.drabenex.pictionary.domain.levelup.usecase;

import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.domain.levelup.LevelUp;
import com.drabenex.pictionary.domain.levelup.exception.NotEnoughExperienceException;
import com.drabenex.pictionary.domain.levelup.repository.PlayerLevelUpRepository;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerLevelUpErrorTracker;
import com.drabenex.pictionary.levelup.LevelUpTracker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public final class ClaimPlayerLevelUpUseCase {

    private final LevelUpTracker notificationService;


    private final PlayerLevelUpRepository repository;

    /**
     * Only its getUserId result is used, as the key for the repository call.
     */
    private final TimeProvider loggedUserFinder;

    private final PlayerLevelUpErrorTracker errorTracker;
    private final CapitalWallet wallet;


    public final CapitalWallet getWallet() {
        return this.wallet;
    }

    public ClaimPlayerLevelUpUseCase( LevelUpTracker notificationService,  PlayerLevelUpRepository repository,  TimeProvider loggedUserFinder,  PlayerLevelUpErrorTracker errorTracker,  CapitalWallet wallet) {
        Intrinsics.checkParameterIsNotNull(notificationService, "notificationService");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
        Intrinsics.checkParameterIsNotNull(errorTracker, "errorTracker");
        Intrinsics.checkParameterIsNotNull(wallet, "wallet");
        this.notificationService = notificationService;
        this.repository = repository;
        this.loggedUserFinder = loggedUserFinder;
        this.errorTracker = errorTracker;
        this.wallet = wallet;
    }

    /**
     * repository.claimPlayerLevelUp and getUserId are called when this method runs, but the hooks
     * below fire only once the returned Completable is subscribed. Errors are observed, not
     * swallowed, so subscribers still receive them.
     */
    public final Completable claimPlayerLevelUp( final LevelUp playerLevelUp) {
        Intrinsics.checkParameterIsNotNull(playerLevelUp, "playerLevelUp");
        Completable result = this.repository.claimPlayerLevelUp(this.loggedUserFinder.getUserId())
                .doFinally((Action) (new Action() {
                    @Override
                    public final void run() {
                        ClaimPlayerLevelUpUseCase.this.notificationService.resetLevelUpShown();
                    }
                }))
                .doOnComplete((Action) (new Action() {
                    @Override
                    public final void run() {
                        // Deposits each reward in list order; an empty list deposits nothing and
                        // the claim still completes.
                        Iterator<Capital> rewards = playerLevelUp.getRewards().iterator();

                        while(rewards.hasNext()) {
                            Capital reward = rewards.next();
                            ClaimPlayerLevelUpUseCase.this.getWallet().deposit(reward);
                        }

                    }
                }))
                .doOnError((Consumer) (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        ClaimPlayerLevelUpUseCase.this.handleError(it);
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(result, "repository.claimPlayerLe\u2026Error { handleError(it) }");
        return result;
    }

    /**
     * Other error types are ignored here but still reach the subscriber.
     */
    private final void handleError( Throwable it) {
        if(it instanceof NotEnoughExperienceException) {
            this.errorTracker.trackError((NotEnoughExperienceException)it);
        }

    }
}
