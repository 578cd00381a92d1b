/*
 * Stateless singleton used in map after a successful guess call. apply casts the raw value to
 * GuessResponse and returns its TopBarBalanceModel, and it throws if the value is null.
 */
package com.drabenex.pictionary.freeguessing;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class GuessResponseMapper<T, R> implements Function {

    public static final GuessResponseMapper INSTANCE = new GuessResponseMapper();

    @Override
    public Object apply(Object value) {
        TopBarBalanceModel result = mapResponse((GuessResponse)value);
        return result;
    }

    public final TopBarBalanceModel mapResponse(GuessResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.toModel();
    }
}
