package com.drabenex.pictionary.freeguessing;

import f.c.b.j_2;

import io.b.d.g_2;

/**
 * Stateless shared instance. apply casts its input, so anything other than GuessResponse throws
 * ClassCastException.
 */
final class GuessResponseMapper<T, R> implements g_2 {

    public static final GuessResponseMapper INSTANCE = new GuessResponseMapper();

    @Override
    public Object apply(Object value) {
        TopBarBalanceModel result = mapResponse((GuessResponse)value);
        return result;
    }

    public final TopBarBalanceModel mapResponse(GuessResponse it) {
        j_2.b(it, "it");
        return it.toModel();
    }
}
