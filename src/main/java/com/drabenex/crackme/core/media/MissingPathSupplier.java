/*
 * Shared supplier of the exception that resolveLocalPath throws when a message has no usable
 * attachment url.
 */
package com.drabenex.crackme.core.media;

final class MissingPathSupplier implements com.annimon.stream.function.Supplier<RuntimeException> {
    private static final MissingPathSupplier instance = new MissingPathSupplier();

    private MissingPathSupplier() { }

    public static com.annimon.stream.function.Supplier<RuntimeException> getInstance() {
        return instance;
    }

    @Override
    public RuntimeException get() {
        // A new exception is built on each call, so its stack trace belongs to that upload
        // attempt.
        return new RuntimeException("Can't upload image without local path");
    }
}
