package com.drabenex.crackme.core.sync;

final class EqualsStringPredicate implements io.b.d.i_2<String> {

    private final String expected;

    private EqualsStringPredicate(final String expected) {
        this.expected = expected;
    }

    public static io.b.d.i_2<String> equalTo(final String expected) {
        return new EqualsStringPredicate(expected);
    }

    /**
     * expected must not be null; a null value just yields false.
     */
    @Override
    public boolean a(final String value) {
        return expected.equals(value);
    }
}
