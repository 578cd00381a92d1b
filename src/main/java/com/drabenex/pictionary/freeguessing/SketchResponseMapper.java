/*
 * Stateless singleton used in map on the sketch call. apply casts the value to SketchResponse and
 * delegates to toModel, so a body missing a required field fails the Single at this step.
 */
package com.drabenex.pictionary.freeguessing;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class SketchResponseMapper<T, R> implements Function {

    public static final SketchResponseMapper INSTANCE = new SketchResponseMapper();

    @Override
    public Object apply(Object value) {
        FreeGuessingSketch result = mapResponse((SketchResponse)value);
        return result;
    }

    public final FreeGuessingSketch mapResponse(SketchResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.toModel();
    }
}
