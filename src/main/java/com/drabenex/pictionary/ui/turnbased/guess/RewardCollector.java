/*
 * Claims a reward on the game service for the wallet's current user and turns the rewards in the
 * response into Reward models. collectReward builds a request from the reward id and an empty
 * list, runs the call on the IO scheduler and delivers the result on the Android main thread.
 * There ClaimRewardMapper converts each returned CapitalDto through toModel. Nothing is sent until
 * the returned Single is subscribed.
 */
package com.drabenex.pictionary.ui.turnbased.guess;

import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.reward.ClaimRewardResponseDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.ValuedRewardContainerRequest;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RewardCollector {
    private final GameService gameService;
    private final WalletFacade userDataProvider;

    public RewardCollector(GameService gameService, WalletFacade userDataProvider) {
        // Both dependencies are checked here, so a null one throws when the collector is built
        // rather than later during a claim.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(gameService, "gameService");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userDataProvider, "userDataProvider");


        this.gameService = gameService;
        this.userDataProvider = userDataProvider;
    }

    /**
     * The request carries the wallet's user id together with the reward id. The mapper
     * below handles the claim response.
     */
    public final Single<List<Reward>> collectReward(String rewardId) {
        // A null rewardId throws at once, before any request is built.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rewardId, "rewardId");

        // Claims the reward and maps the returned rewards to models
        Single claimObservable = gameService.forceCollectReward(userDataProvider.getUserId(),
                new ValuedRewardContainerRequest(rewardId, kotlin.collections.CollectionsKt.emptyList()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map((io.reactivex.functions.Function) ClaimRewardMapper.INSTANCE);

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(claimObservable, "gameService.forceCollect\u2026ds.map { it.toModel() } }");
        return claimObservable;
    }

    /**
     * Stateless mapper, so the one shared INSTANCE can be used by every claim.
     */
    static final class ClaimRewardMapper<T, R> implements io.reactivex.functions.Function<T, R> {
        public static final ClaimRewardMapper INSTANCE = new ClaimRewardMapper();

        @Override
        public Object apply(Object response) {
            // The response is cast to ClaimRewardResponseDto, so an emission of another type fails
            // with ClassCastException and the Single errors.
            return toRewards((ClaimRewardResponseDto) response);
        }

        public final List<Reward> toRewards(ClaimRewardResponseDto it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            List<CapitalDto> rewards = it.getRewards();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rewards, "it.rewards");
            Iterable rewardDtos = (Iterable) rewards;
            // Sizes the list up front to the number of reward DTOs, falling back to 10 when the
            // Iterable is not a Collection.
            Collection models = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rewardDtos, 10)));
            Iterator iterator = rewardDtos.iterator();

            while (iterator.hasNext()) {
                CapitalDto dto = (CapitalDto) iterator.next();
                // One model per DTO in response order, so the result has exactly as many entries
                // as the response's reward list.
                models.add(dto.toModel());
            }
            return (List) models;
        }
    }
}
