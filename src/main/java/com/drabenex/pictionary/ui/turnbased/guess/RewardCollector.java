package com.drabenex.pictionary.ui.turnbased.guess;

import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.reward.ClaimRewardResponseDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.ValuedRewardContainerRequest;
import com.drabenex.pictionary.storage.WalletFacade;

import io.b.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Turns a reward id into the list of reward models granted by the server claim.
 */
public final class RewardCollector {
    private final GameService gameService;
    private final WalletFacade userDataProvider;

    public RewardCollector(GameService gameService, WalletFacade userDataProvider) {
        f.c.b.j_2.b(gameService, "gameService");
        f.c.b.j_2.b(userDataProvider, "userDataProvider");


        this.gameService = gameService;
        this.userDataProvider = userDataProvider;
    }

    /**
     * The request carries the wallet's remaining time together with the reward id. The mapper
     * below handles the claim response.
     */
    public final u<List<Reward>> collectReward(String rewardId) {
        f.c.b.j_2.b(rewardId, "rewardId");

        // Claims the reward and maps the returned rewards to models
        u claimObservable = gameService.forceCollectReward(userDataProvider.getRemainingTime(),
                new ValuedRewardContainerRequest(rewardId, f.a.h_2.a()))
                .b(io.b.i.a_2.b())
                .a(io.b.a.b.a_2.a())
                .d((io.b.d.g_2) ClaimRewardMapper.INSTANCE);

        // The string only labels the value for this check and never reaches the server.
        f.c.b.j_2.a(claimObservable, "gameService.forceCollect\u2026ds.map { it.toModel() } }");
        return claimObservable;
    }

    /**
     * Stateless, so the single shared INSTANCE can be reused by every claim.
     */
    static final class ClaimRewardMapper<T, R> implements io.b.d.g_2<T, R> {
        public static final ClaimRewardMapper INSTANCE = new ClaimRewardMapper();

        @Override
        public Object apply(Object response) {
            // The response must be a ClaimRewardResponseDto, or this cast throws
            // ClassCastException.
            return toRewards((ClaimRewardResponseDto) response);
        }

        /**
         * Keeps server order and converts one model per DTO. An empty reward list gives an empty
         * list.
         */
        public final List<Reward> toRewards(ClaimRewardResponseDto it) {
            f.c.b.j_2.b(it, "it");
            List<CapitalDto> rewards = it.getRewards();
            f.c.b.j_2.a(rewards, "it.rewards");
            Iterable rewardDtos = (Iterable) rewards;
            Collection models = (Collection) (new ArrayList(f.a.h_2.a(rewardDtos, 10)));
            Iterator iterator = rewardDtos.iterator();

            while (iterator.hasNext()) {
                CapitalDto dto = (CapitalDto) iterator.next();
                models.add(dto.toModel());
            }
            return (List) models;
        }
    }
}
