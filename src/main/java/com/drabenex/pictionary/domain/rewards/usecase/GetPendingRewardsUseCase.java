/*
 * Fetches the logged-in user's pending RoundReward2 by passing the user id from a TimeProvider to
 * RewardsRepository.getPendingRewards, returning the resulting Single unchanged.
 */
package com.drabenex.pictionary.domain.rewards.usecase;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.domain.rewards.repository.RewardsRepository;
import com.drabenex.pictionary.reward2.RoundReward2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetPendingRewardsUseCase {

    private final RewardsRepository repository;
    private final TimeProvider loggedUserFinder;

    /**
     * Null checks run before the fields are set, so a null dependency fails at construction rather
     * than on the first fetch.
     */
    public GetPendingRewardsUseCase(RewardsRepository repository, TimeProvider logguedUserFinder) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(logguedUserFinder, "logguedUserFinder");
        this.repository = repository;
        this.loggedUserFinder = logguedUserFinder;
    }

    /**
     * The repository receives the value from loggedUserFinder.getUserId() as its userId
     * argument.
     */
    public final Single<RoundReward2> getPendingRewards() {
        return repository.getPendingRewards(loggedUserFinder.getUserId());
    }
}
