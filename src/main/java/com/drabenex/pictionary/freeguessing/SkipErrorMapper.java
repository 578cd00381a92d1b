package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;

import f.c.b.j_2;

import io.b.d.g_2;

/**
 * Stateless, so one shared instance serves every call. Each error gets a fresh HttpErrorMapper for
 * the skip request.
 */
final class SkipErrorMapper<T, R> implements g_2 {

    public static final SkipErrorMapper INSTANCE = new SkipErrorMapper();

    @Override
    public Object apply(Object value) {
        io.b.u result = mapError((Throwable)value);
        return result;
    }

    public final io.b.u<SkipResponse> mapError(Throwable it) {
        j_2.b(it, "it");
        return io.b.u.a(new HttpErrorMapper().mapError(it));
    }
}
