package com.drabenex.crackme.core.config;

import com.c.a.a.h_2;

/**
 * Stateless, so one shared instance is enough.
 */
final class MissingAccessTokenSupplier implements h_2 {

    private static final MissingAccessTokenSupplier instance = new MissingAccessTokenSupplier();

    private MissingAccessTokenSupplier() {
    }

    public static h_2 getInstance() {
        return instance;
    }


    @Override
    public Object get() {
        // Returned, not thrown, with the same message as the missing user id case.
        return new RuntimeException("User without Credentials");
    }
}
