/*
 * RxJava predicate that passes only strings exactly equal to a fixed expected value, with case
 * mattering.
 */
package com.drabenex.crackme.core.sync;

final class EqualsStringPredicate implements io.reactivex.functions.Predicate<String> {

    private final String expected;

    private EqualsStringPredicate(final String expected) {
        this.expected = expected;
    }

    public static io.reactivex.functions.Predicate<String> equalTo(final String expected) {
        return new EqualsStringPredicate(expected);
    }

    @Override
    public boolean test(final String value) throws Exception {
        // A null value yields false; the expected string is the receiver, so it must not be null.
        return expected.equals(value);
    }
}
