/*
 * Applies the same presence test as OptionalPresentFilter. ConnectedAccountProvider uses it so
 * that OptionalValueExtractor only receives present Optionals and get does not throw.
 */
package com.drabenex.crackme.core.mapping;

final class OptionalPresentGuard implements io.reactivex.functions.Predicate {

    private static final OptionalPresentGuard INSTANCE = new OptionalPresentGuard();

    private OptionalPresentGuard() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object fOptional) throws Exception {
        return ((com.annimon.stream.Optional) fOptional).isPresent();
    }
}
