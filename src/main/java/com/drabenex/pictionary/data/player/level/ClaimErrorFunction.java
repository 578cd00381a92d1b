/*
 * Turns any failure of the claim call into a failed Completable carrying the error that
 * HttpErrorMapper maps it to, for use with onErrorResumeNext.
 */
package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ClaimErrorFunction<T, R> implements Function<Throwable, Completable> {
    public static final ClaimErrorFunction INSTANCE = new ClaimErrorFunction();

    ClaimErrorFunction() {
    }

    @Override
    public Completable apply(Throwable th) {
        return toCompletable(th);
    }

    public final Completable toCompletable(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        // A new HttpErrorMapper is built for each error; the mapped error replaces the original.
        return Completable.error(new HttpErrorMapper().mapError(th));
    }
}
