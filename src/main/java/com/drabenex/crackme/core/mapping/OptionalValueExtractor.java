/*
 * Unwraps an annimon Optional with get. ConnectedAccountProvider places OptionalPresentGuard
 * before it, because get on an empty Optional throws.
 */
package com.drabenex.crackme.core.mapping;

final class OptionalValueExtractor implements io.reactivex.functions.Function {

    private static final OptionalValueExtractor INSTANCE = new OptionalValueExtractor();

    private OptionalValueExtractor() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object fOptional) {
        return ((com.annimon.stream.Optional) fOptional).get();
    }
}
