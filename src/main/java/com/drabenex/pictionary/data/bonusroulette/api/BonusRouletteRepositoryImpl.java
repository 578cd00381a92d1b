/*
 * Implements CapitalRepository over the bonus roulette API. Fetching calls getBonusRoulette,
 * retries on error and maps the DTO to a CapitalPair through the shared RouletteToModelFunction.
 * Saving posts a collect for the given user and roulette id. The repository keeps no state beyond
 * the API service.
 */
package com.drabenex.pictionary.data.bonusroulette.api;

import com.drabenex.pictionary.capitals.CapitalPair;
import com.drabenex.pictionary.capitals.CapitalRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class BonusRouletteRepositoryImpl implements CapitalRepository {

    private final BonusRouletteApi apiService;

    @Override
    public Single<CapitalPair> fetchCapitalPair(long userId) {
        // retry(2) resubscribes up to two more times on error, so the GET runs at most three times
        // before the error reaches the subscriber; map sits after retry, so a failure during
        // mapping is not retried.
        Single<CapitalPair> capitalPair = this.apiService.getBonusRoulette(userId).retry(2L).map((Function) RouletteToModelFunction.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(capitalPair, "apiService.getBonusRoule…    .map { it.toModel() }");
        return capitalPair;
    }

    @Override
    public Completable saveAnswer(long userId, long rouletteId) {
        // Passed straight through with no retry, unlike the fetch.
        return this.apiService.collectBonusRoulette(userId, rouletteId);
    }

    public BonusRouletteRepositoryImpl(BonusRouletteApi apiService) {
        // Fails at construction when the service is null, rather than at the first call.
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }
}
