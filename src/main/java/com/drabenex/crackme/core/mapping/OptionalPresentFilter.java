/*
 * Stateless shared filter that keeps only present annimon Optionals. The next map step in
 * AccountStateProvider can then call get without meeting an empty value.
 */
package com.drabenex.crackme.core.mapping;

final class OptionalPresentFilter implements io.reactivex.functions.Predicate {

    private static final OptionalPresentFilter INSTANCE = new OptionalPresentFilter();

    private OptionalPresentFilter() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object argument) throws Exception {
        return ((com.annimon.stream.Optional) argument).isPresent();
    }
}
