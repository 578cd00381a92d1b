/*
 * Serves player level-up data over PlayerLevelService. getPendingPlayerLevelUp fetches and maps
 * the pending level-up, claimPlayerLevelUp posts the claim, and discardPlayerLevelUp posts to the
 * stage-progression endpoint. The fetch and the claim replace any failure with the error
 * HttpErrorMapper produces, while discard passes failures through unchanged.
 */
package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.domain.levelup.repository.PlayerLevelUpRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public final class PlayerLevelRepository implements PlayerLevelUpRepository {
    /**
     * Only discardPlayerLevelUp reads this scheduler.
     */
    private final Scheduler mainThread;
    private final PlayerLevelService service;

    /**
     * Both dependencies are checked for null here, so a missing one fails at construction rather
     * than on the first call.
     */
    public PlayerLevelRepository(PlayerLevelService playerLevelService, Scheduler androidMainThread) {
        Intrinsics.checkParameterIsNotNull(playerLevelService, "service");
        Intrinsics.checkParameterIsNotNull(androidMainThread, "androidMainThread");
        this.service = playerLevelService;
        this.mainThread = androidMainThread;
    }

    @Override
    public Single<PlayerLevelUp> getPendingPlayerLevelUp(long userId) {
        // onErrorResumeNext comes after map, so it also catches failures thrown while mapping the
        // response, not only failed requests.
        Single levelUp = this.service.getPendingPlayerLevel(userId)
            .map((Function) PendingLevelFunction.INSTANCE)
            .onErrorResumeNext((Function) PendingLevelErrorFunction.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(levelUp, "service.pendingPlayerLev\u2026onFactory().create(it)) }");
        return levelUp;
    }

    @Override
    public Completable claimPlayerLevelUp(long userId) {
        // The claim only completes or fails; every failure passes through ClaimErrorFunction.
        Completable claimPlayerLevel = this.service.claimPlayerLevel(userId)
            .onErrorResumeNext((Function) ClaimErrorFunction.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(claimPlayerLevel, "service.claimPlayerLevel\u2026onFactory().create(it)) }");
        return claimPlayerLevel;
    }

    @Override
    public Completable discardPlayerLevelUp(long userId) {
        // Only discard sets schedulers: Schedulers.io() for the request, and the injected
        // mainThread for delivery.
        Completable discard = this.service.removePlayerStage(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(this.mainThread);
        Intrinsics.checkExpressionValueIsNotNull(discard, "service.removePlayerStag\u2026erveOn(androidMainThread)");
        return discard;
    }
}
