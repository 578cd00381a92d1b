package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;

import f.c.b.j_2;

import io.b.d.g_2;

/**
 * Stateless, so one shared instance serves every call. Each error gets a fresh HttpErrorMapper for
 * the guess request.
 */
final class GuessErrorMapper<T, R> implements g_2 {

    public static final GuessErrorMapper INSTANCE = new GuessErrorMapper();

    @Override
    public Object apply(Object value) {
        io.b.u result = mapError((Throwable)value);
        return result;
    }

    public final io.b.u<GuessResponse> mapError(Throwable it) {
        j_2.b(it, "it");
        return io.b.u.a(new HttpErrorMapper().mapError(it));
    }
}
