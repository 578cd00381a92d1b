/*
 * Stateless singleton used in map after a successful skip call. apply casts the raw value to
 * SkipResponse and returns its TopBarBalance, and it throws if the value is null.
 */
package com.drabenex.pictionary.freeguessing;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class SkipResponseMapper<T, R> implements Function {

    public static final SkipResponseMapper INSTANCE = new SkipResponseMapper();

    @Override
    public Object apply(Object value) {
        TopBarBalance result = mapResponse((SkipResponse)value);
        return result;
    }

    public final TopBarBalance mapResponse(SkipResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.toModel();
    }
}
