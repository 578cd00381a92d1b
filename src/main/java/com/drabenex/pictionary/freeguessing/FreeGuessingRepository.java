/*
 * Wraps the free guessing web calls with the current user's id from TimeProvider.getUserId and
 * maps their responses into app models. guess and skip first replace any failure with the error
 * produced by HttpErrorMapper, then map the success value. getSketch passes failures through
 * unchanged.
 */
package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class FreeGuessingRepository {

    private final FreeGuessingService service;
    private final TimeProvider userFinder;

    public FreeGuessingRepository(FreeGuessingService service, TimeProvider userFinder) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(userFinder, "userFinder");
        this.service = service;
        this.userFinder = userFinder;
    }

    public final io.reactivex.Single<FreeGuessingSketch> getSketch(long sketchId) {
        // The user id is read each time a request is built, not stored in this class.
        io.reactivex.Single result = this.service.getSketch(this.userFinder.getUserId(), sketchId).map((Function)SketchResponseMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "service.getSketch(userFi\u2026    .map { it.toModel() }");
        return result;
    }

    public final io.reactivex.Single<TopBarBalanceModel> guess(long sketchId, int hintsUsed) {
        // onErrorResumeNext sits before map, so only failures of the call itself are rewritten; a
        // failure inside toModel reaches subscribers as it is.
        io.reactivex.Single result = this.service.guess(this.userFinder.getUserId(), sketchId, hintsUsed).onErrorResumeNext((Function)GuessErrorMapper.INSTANCE).map((Function)GuessResponseMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "service.guess(userFinder\u2026    .map { it.toModel() }");
        return result;
    }

    public final io.reactivex.Single<TopBarBalance> skip(long sketchId, int hintsUsed) {
        io.reactivex.Single result = this.service.skip(this.userFinder.getUserId(), sketchId, hintsUsed).onErrorResumeNext((Function)SkipErrorMapper.INSTANCE).map((Function)SkipResponseMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "service.skip(userFinder.\u2026    .map { it.toModel() }");
        return result;
    }
}
