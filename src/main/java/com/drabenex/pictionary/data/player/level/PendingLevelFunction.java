/*
 * Adapts a pending level-up response into a PlayerLevelUp for an RxJava map call. apply only
 * delegates to toPendingLevel, which hands the response to a newly created PlayerLevelUpMapper.
 */
package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.data.levelup.mapper.PlayerLevelUpMapper;
import com.drabenex.pictionary.data.levelup.response.PlayerLevelUpResponse;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class PendingLevelFunction<T, R> implements Function<PlayerLevelUpResponse, PlayerLevelUp> {
    /**
     * One shared instance serves every map call.
     */
    public static final PendingLevelFunction INSTANCE = new PendingLevelFunction();

    PendingLevelFunction() {
    }

    @Override
    public PlayerLevelUp apply(PlayerLevelUpResponse playerLevelUpResponse) {
        return toPendingLevel(playerLevelUpResponse);
    }

    public final PlayerLevelUp toPendingLevel(PlayerLevelUpResponse playerLevelUpResponse) {
        // A null response throws here, and the error then reaches any later onErrorResumeNext in
        // the chain.
        Intrinsics.checkParameterIsNotNull(playerLevelUpResponse, "it");
        return new PlayerLevelUpMapper().map(playerLevelUpResponse);
    }
}
