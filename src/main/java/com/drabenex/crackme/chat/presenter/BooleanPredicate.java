/*
 * Adapts a presenter check on Boolean values to the Lightweight-Stream-API Predicate interface,
 * through one shared instance that holds no state.
 */
package com.drabenex.crackme.chat.presenter;

final class BooleanPredicate implements com.annimon.stream.function.Predicate {

    private static final BooleanPredicate instance = new BooleanPredicate();

    private BooleanPredicate() {

    }

    public static com.annimon.stream.function.Predicate instance() {
        return instance;
    }

    @Override
    public boolean test(final Object object) {
        // A non-Boolean argument throws ClassCastException here, and null passes the cast
        // unchanged.
        return ChatPresenter.access$10800((Boolean) object);
    }
}
