package com.drabenex.crackme.core.media;

/**
 * Shared fallback that MediaUploader.resolveLocalPath uses when the attachment gives no path.
 */
final class MissingPathSupplier implements com.annimon.stream.function.Supplier {
    private static final MissingPathSupplier instance = new MissingPathSupplier();

    private MissingPathSupplier() { }

    public static com.annimon.stream.function.Supplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return new RuntimeException("Can't upload image without local path");
    }
}
