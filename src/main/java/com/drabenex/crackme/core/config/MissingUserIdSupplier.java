package com.drabenex.crackme.core.config;

import com.c.a.a.h_2;

/**
 * Stateless, so one shared instance is enough.
 */
final class MissingUserIdSupplier implements h_2 {
    private static final MissingUserIdSupplier instance = new MissingUserIdSupplier();


    private MissingUserIdSupplier() {
    }


    public static h_2 getInstance() {
        return instance;
    }


    @Override
    public Object get() {
        // The exception is returned, not thrown; the caller decides whether to throw it.
        return new RuntimeException("User without Credentials");
    }

}
