package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.data.levelup.response.PlayerLevelUpResponse;

import i.c.Path;
import i.c.f_2;
import i.c.o;

import io.b.Completable;
import io.b.u;

public interface PlayerLevelService {
    /**
     * Claim and fetch share one path and differ only in their annotation, o versus f_2.
     */
    @o(a = "v2/users/{userId}/level-up")
    Completable claimPlayerLevel(@Path(a = "userId") long userId);

    @f_2(a = "v2/users/{userId}/level-up")
    u<PlayerLevelUpResponse> getPendingPlayerLevel(@Path(a = "userId") long userId);

    @o(a = "v2/users/{userId}/stage-progression")
    Completable removePlayerStage(@Path(a = "userId") long userId);
}
