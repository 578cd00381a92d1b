/*
 * Annimon stream Function that tests whether its argument equals the string fixed in of, returning
 * a boxed Boolean.
 */
package com.drabenex.crackme;

import com.annimon.stream.function.Function;

final class EqualsPredicate implements Function {

    private final String expected;

    private EqualsPredicate(String expected) {
        this.expected = expected;
    }

    public static Function of(String expected) {
        return new EqualsPredicate(expected);
    }

    @Override
    public Object apply(Object o) {
        // The argument must be a String; null throws NullPointerException, and apply("a") with
        // expected "a" yields true.
        return ((String) o).equals(expected);
    }
}
