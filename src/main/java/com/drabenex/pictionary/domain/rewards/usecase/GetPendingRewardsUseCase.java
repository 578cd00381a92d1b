package com.drabenex.pictionary.domain.rewards.usecase;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.domain.rewards.repository.RewardsRepository;
import com.drabenex.pictionary.reward2.RoundReward2;

import f.c.b.j_2;

import io.b.u;

public final class GetPendingRewardsUseCase {

    private final RewardsRepository repository;
    private final TimeProvider loggedUserFinder;

    public GetPendingRewardsUseCase(RewardsRepository repository, TimeProvider logguedUserFinder) {
        j_2.b(repository, "repository");
        j_2.b(logguedUserFinder, "logguedUserFinder");
        this.repository = repository;
        this.loggedUserFinder = logguedUserFinder;
    }

    /**
     * The repository receives the value from loggedUserFinder.getRemainingTime() as its userId
     * argument.
     */
    public final u<RoundReward2> getPendingRewards() {
        // Nothing else is fetched or combined; the repository's result is returned as is.
        return repository.getPendingRewards(loggedUserFinder.getRemainingTime());
    }
}
