package com.drabenex.pictionary.domain.levelup.usecase;

import com.drabenex.pictionary.capital.Capital2;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.domain.levelup.LevelUp;
import com.drabenex.pictionary.domain.levelup.exception.NotEnoughExperienceException;
import com.drabenex.pictionary.domain.levelup.repository.PlayerLevelUpRepository;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerLevelUpErrorTracker;
import com.drabenex.pictionary.levelup.LevelUpTracker;

import f.c.b.j_2;

import io.b.b_2;
import io.b.d.a_2;
import io.b.d.f_2;

import java.util.Iterator;

/**
 * Claims the logged user's level-up, resets the shown flag, and credits the rewards of the given
 * LevelUp to the wallet.
 */
public final class ClaimPlayerLevelUpUseCase {

    private final LevelUpTracker notificationService;


    private final PlayerLevelUpRepository repository;

    private final TimeProvider loggedUserFinder;

    private final PlayerLevelUpErrorTracker errorTracker;
    private final CapitalWallet wallet;


    public final CapitalWallet getWallet() {
        return this.wallet;
    }

    public ClaimPlayerLevelUpUseCase( LevelUpTracker notificationService,  PlayerLevelUpRepository repository,  TimeProvider loggedUserFinder,  PlayerLevelUpErrorTracker errorTracker,  CapitalWallet wallet) {
        j_2.b(notificationService, "notificationService");
        j_2.b(repository, "repository");
        j_2.b(loggedUserFinder, "loggedUserFinder");
        j_2.b(errorTracker, "errorTracker");
        j_2.b(wallet, "wallet");
        this.notificationService = notificationService;
        this.repository = repository;
        this.loggedUserFinder = loggedUserFinder;
        this.errorTracker = errorTracker;
        this.wallet = wallet;
    }

    /**
     * The deposited rewards come from the argument, not from the repository response. An empty
     * list deposits nothing.
     */
    public final b_2 claimPlayerLevelUp( final LevelUp playerLevelUp) {
        j_2.b(playerLevelUp, "playerLevelUp");
        // The repository receives the loggedUserFinder value as its userId argument.
        b_2 result = this.repository.claimPlayerLevelUp(this.loggedUserFinder.getRemainingTime())
                .c((a_2) (new a_2() {
                    @Override
                    public final void a() {
                        ClaimPlayerLevelUpUseCase.this.notificationService.resetLevelUpShown();
                    }
                }))
                .a((a_2) (new a_2() {
                    @Override
                    public final void a() {
                        Iterator<Capital2> rewards = playerLevelUp.getRewards().iterator();

                        while(rewards.hasNext()) {
                            Capital2 reward = rewards.next();
                            ClaimPlayerLevelUpUseCase.this.getWallet().deposit(reward);
                        }

                    }
                }))
                .a((f_2) (new f_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        ClaimPlayerLevelUpUseCase.this.handleError(it);
                    }
                }));
        j_2.a(result, "repository.claimPlayerLe\u2026Error { handleError(it) }");
        return result;
    }

    /**
     * Only NotEnoughExperienceException is tracked. Other throwables are not reported here.
     */
    private final void handleError( Throwable it) {
        if(it instanceof NotEnoughExperienceException) {
            this.errorTracker.trackError((NotEnoughExperienceException)it);
        }

    }
}
