package com.drabenex.pictionary.shop.usecases;

import com.drabenex.pictionary.capitals.CapitalRepository;
import com.drabenex.pictionary.data.time.TimeProvider;

import io.reactivex.Completable;

public final class ClaimRewardUseCase {

    private final CapitalRepository service;
    private final TimeProvider userFinder;

    public ClaimRewardUseCase(CapitalRepository service, TimeProvider userFinder) {
        this.service = service;
        this.userFinder = userFinder;
    }

    /**
     * Each call reads the user id afresh and passes it with reward to saveAnswer.
     */
    public final Completable claim(long reward) {
        return service.saveAnswer(userFinder.getUserId(), reward);
    }

}
