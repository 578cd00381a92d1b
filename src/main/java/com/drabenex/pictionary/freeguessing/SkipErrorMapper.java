/*
 * Shared stateless function for onErrorResumeNext on skip calls. It turns any failure into a
 * failed Single carrying the error that HttpErrorMapper produces, so the stream still fails, but
 * with the mapped error.
 */
package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class SkipErrorMapper<T, R> implements Function {

    public static final SkipErrorMapper INSTANCE = new SkipErrorMapper();

    @Override
    public Object apply(Object value) {
        io.reactivex.Single result = mapError((Throwable)value);
        return result;
    }

    public final io.reactivex.Single<SkipResponse> mapError(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return io.reactivex.Single.error(new HttpErrorMapper().mapError(it));
    }
}
