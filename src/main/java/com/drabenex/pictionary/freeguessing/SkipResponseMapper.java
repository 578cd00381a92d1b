package com.drabenex.pictionary.freeguessing;

import f.c.b.j_2;

import io.b.d.g_2;

/**
 * Stateless shared instance. apply casts its input to SkipResponse before converting it.
 */
final class SkipResponseMapper<T, R> implements g_2 {

    public static final SkipResponseMapper INSTANCE = new SkipResponseMapper();

    @Override
    public Object apply(Object value) {
        TopBarBalance result = mapResponse((SkipResponse)value);
        return result;
    }

    public final TopBarBalance mapResponse(SkipResponse it) {
        j_2.b(it, "it");
        return it.toModel();
    }
}
