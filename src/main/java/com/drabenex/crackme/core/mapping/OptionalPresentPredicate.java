/*
 * Stateless shared filter that passes an annimon Optional only when it holds a value. An item of
 * any other type makes the cast throw ClassCastException.
 */
package com.drabenex.crackme.core.mapping;

final class OptionalPresentPredicate implements io.reactivex.functions.Predicate {

    private static final OptionalPresentPredicate INSTANCE = new OptionalPresentPredicate();

    private OptionalPresentPredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object optionalObject) throws Exception {
        return ((com.annimon.stream.Optional) optionalObject).isPresent();
    }
}
