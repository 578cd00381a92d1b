package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.domain.levelup.repository.PlayerLevelUpRepository;

import f.c.b.Intrinsics;

import io.b.Completable;
import io.b.Scheduler;
import io.b.d.Function;
import io.b.i.Schedulers;
import io.b.u;

/**
 * Player level-up data from PlayerLevelService. Failures on fetch and claim are passed through
 * HttpErrorMapper.
 */
public final class PlayerLevelRepository implements PlayerLevelUpRepository {
    private final Scheduler mainThread;
    private final PlayerLevelService service;

    public PlayerLevelRepository(PlayerLevelService playerLevelService, Scheduler androidMainThread) {
        Intrinsics.b(playerLevelService, "service");
        Intrinsics.b(androidMainThread, "androidMainThread");
        this.service = playerLevelService;
        this.mainThread = androidMainThread;
    }

    @Override
    public u<PlayerLevelUp> getPendingPlayerLevelUp(long userId) {
        // On success the response becomes a PlayerLevelUp. On failure, PendingLevelErrorFunction
        // replaces the error with HttpErrorMapper's mapped one.
        u levelUp = this.service.getPendingPlayerLevel(userId)
            .d((Function) PendingLevelFunction.INSTANCE)
            .f((Function) PendingLevelErrorFunction.INSTANCE);

        Intrinsics.a(levelUp, "service.pendingPlayerLev\u2026onFactory().create(it)) }");
        return levelUp;
    }

    @Override
    public Completable claimPlayerLevelUp(long userId) {
        Completable claimPlayerLevel = this.service.claimPlayerLevel(userId)
            .a((Function) ClaimErrorFunction.INSTANCE);

        Intrinsics.a(claimPlayerLevel, "service.claimPlayerLevel\u2026onFactory().create(it)) }");
        return claimPlayerLevel;
    }

    @Override
    public Completable discardPlayerLevelUp(long userId) {
        // Only discard sets schedulers: Schedulers.b() for the request, and the injected
        // mainThread for delivery.
        Completable discard = this.service.removePlayerStage(userId)
            .b(Schedulers.b())
            .a(this.mainThread);
        Intrinsics.a(discard, "service.removePlayerStag\u2026erveOn(androidMainThread)");
        return discard;
    }
}
