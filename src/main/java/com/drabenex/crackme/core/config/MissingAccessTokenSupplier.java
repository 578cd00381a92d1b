/*
 * A shared supplier of the exception that SessionConfig.getAccessToken throws when no user is
 * stored; each get builds a new RuntimeException reading "User without Credentials".
 */
package com.drabenex.crackme.core.config;

import com.annimon.stream.function.Supplier;

final class MissingAccessTokenSupplier implements Supplier<RuntimeException> {

    private static final MissingAccessTokenSupplier instance = new MissingAccessTokenSupplier();

    private MissingAccessTokenSupplier() {
    }

    public static Supplier<RuntimeException> getInstance() {
        return instance;
    }


    @Override
    public RuntimeException get() {
        return new RuntimeException("User without Credentials");
    }
}
