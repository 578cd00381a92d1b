package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;

import f.c.b.Intrinsics;

import io.b.Completable;
import io.b.d.Function;

/**
 * Maps a claim failure through HttpErrorMapper and wraps the mapped error back into a Completable.
 */
final class ClaimErrorFunction<T, R> implements Function<Throwable, Completable> {
    public static final ClaimErrorFunction INSTANCE = new ClaimErrorFunction();

    ClaimErrorFunction() {
    }

    @Override
    public Completable apply(Throwable th) {
        return toCompletable(th);
    }

    public final Completable toCompletable(Throwable th) {
        Intrinsics.b(th, "it");
        return Completable.a(new HttpErrorMapper().mapError(th));
    }
}
