package com.drabenex.pictionary.freeguessing;

import f.c.b.j_2;

import io.b.d.g_2;

/**
 * Stateless shared instance. apply casts its input, so anything other than SketchResponse throws
 * ClassCastException.
 */
final class SketchResponseMapper<T, R> implements g_2 {

    public static final SketchResponseMapper INSTANCE = new SketchResponseMapper();

    @Override
    public Object apply(Object value) {
        FreeGuessingSketch result = mapResponse((SketchResponse)value);
        return result;
    }

    public final FreeGuessingSketch mapResponse(SketchResponse it) {
        j_2.b(it, "it");
        return it.toModel();
    }
}
