package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;

import f.c.b.Intrinsics;

import io.b.d.Function;
import io.b.u;

/**
 * Maps any failure of the pending level-up request through HttpErrorMapper and wraps the result
 * back into a u.
 */
final class PendingLevelErrorFunction<T, R> implements Function<Throwable, u<PlayerLevelUp>> {
    public static final PendingLevelErrorFunction INSTANCE = new PendingLevelErrorFunction();

    PendingLevelErrorFunction() {
    }

    @Override
    public u<PlayerLevelUp> apply(Throwable th) {
        return toSingleError(th);
    }

    public final u<PlayerLevelUp> toSingleError(Throwable th) {
        Intrinsics.b(th, "it");
        return u.a(new HttpErrorMapper().mapError(th));
    }
}
