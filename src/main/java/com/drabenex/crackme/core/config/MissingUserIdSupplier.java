/*
 * A shared supplier of the exception that SessionConfig.getUserId throws when no user is stored;
 * each call builds a new RuntimeException with the same message as the access-token one.
 */
package com.drabenex.crackme.core.config;

import com.annimon.stream.function.Supplier;

final class MissingUserIdSupplier implements Supplier<RuntimeException> {
    private static final MissingUserIdSupplier instance = new MissingUserIdSupplier();


    private MissingUserIdSupplier() {
    }


    public static Supplier<RuntimeException> getInstance() {
        return instance;
    }


    @Override
    public RuntimeException get() {
        return new RuntimeException("User without Credentials");
    }

}
