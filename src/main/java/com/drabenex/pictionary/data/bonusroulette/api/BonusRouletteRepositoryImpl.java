package com.drabenex.pictionary.data.bonusroulette.api;

import com.drabenex.pictionary.capitals.CapitalPair;
import com.drabenex.pictionary.capitals.CapitalRepository;

import f.c.b.j_2;

import io.b.b_2;
import io.b.d.g_2;
import io.b.u;

public final class BonusRouletteRepositoryImpl implements CapitalRepository {

    private final BonusRouletteApi apiService;

    @Override
    public u<CapitalPair> fetchCapitalPair(long userId) {
        // Each fetched roulette becomes a CapitalPair through the shared RouletteToModelFunction.
        u<CapitalPair> capitalPair = this.apiService.getBonusRoulette(userId).a(2L).d((g_2) RouletteToModelFunction.INSTANCE);
        j_2.a(capitalPair, "apiService.getBonusRoule…    .map { it.toModel() }");
        return capitalPair;
    }

    @Override
    public b_2 saveAnswer(long userId, long rouletteId) {
        return this.apiService.collectBonusRoulette(userId, rouletteId);
    }

    public BonusRouletteRepositoryImpl(BonusRouletteApi apiService) {
        j_2.b(apiService, "apiService");
        this.apiService = apiService;
    }
}
