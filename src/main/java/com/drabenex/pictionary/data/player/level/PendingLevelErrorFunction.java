/*
 * Replaces any failure of the pending level-up fetch with a failed Single carrying the error that
 * HttpErrorMapper maps it to. apply only delegates to toSingleError.
 */
package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class PendingLevelErrorFunction<T, R> implements Function<Throwable, Single<PlayerLevelUp>> {
    public static final PendingLevelErrorFunction INSTANCE = new PendingLevelErrorFunction();

    PendingLevelErrorFunction() {
    }

    @Override
    public Single<PlayerLevelUp> apply(Throwable th) {
        return toSingleError(th);
    }

    public final Single<PlayerLevelUp> toSingleError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        // No fallback value is emitted, so the stream still ends in an error.
        return Single.error(new HttpErrorMapper().mapError(th));
    }
}
