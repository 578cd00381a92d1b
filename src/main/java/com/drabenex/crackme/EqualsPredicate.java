package com.drabenex.crackme;

import com.c.a.a.e_2;

/**
 * Casts the input to String, so null throws NullPointerException. Returns a boxed Boolean.
 */
final class EqualsPredicate implements e_2 {

    private final String expected;

    private EqualsPredicate(String expected) {
        this.expected = expected;
    }

    public static e_2 of(String expected) {
        return new EqualsPredicate(expected);
    }

    @Override
    public Object apply(Object o) {
        return ((String) o).equals(expected);
    }
}
