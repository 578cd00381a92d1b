package com.drabenex.pictionary.data.bonusroulette.api;

import com.drabenex.pictionary.data.bonusroulette.RouletteDto;

import i.c.f_2;
import i.c.o;
import i.c.s;

import io.b.b_2;
import io.b.u;

public interface BonusRouletteApi {

    @f_2(a = "v2/users/{userId}/bonus-roulette")
    u<RouletteDto> getBonusRoulette(@s(a = "userId") long userId);

    /**
     * Collects one roulette, addressed by the user id and roulette id in the path.
     */
    @o(a = "v2/users/{userId}/bonus-roulette/collect/{rouletteId}")
    b_2 collectBonusRoulette(@s(a = "userId") long userId, @s(a = "rouletteId") long rouletteId);
}
