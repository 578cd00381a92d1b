package com.drabenex.crackme.core.media;

/**
 * Shared fallback that MediaUploader.resolveLocalPath uses when the attachment gives no path.
 */
final class MissingPathSupplier implements com.c.a.a.h_2 {
    private static final MissingPathSupplier instance = new MissingPathSupplier();

    private MissingPathSupplier() { }

    public static com.c.a.a.h_2 getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return new RuntimeException("Can't upload image without local path");
    }
}
