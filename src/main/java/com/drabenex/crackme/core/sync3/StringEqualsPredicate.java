package com.drabenex.crackme.core.sync3;

/*package*/ final class StringEqualsPredicate implements io.b.d.i_2 {

    private final String otherValue;

    private StringEqualsPredicate(String otherValue) {
        this.otherValue = otherValue;
    }

    public static io.b.d.i_2 create(final String otherValue) {
        return new StringEqualsPredicate(otherValue);
    }

    /**
     * This is an exact, case-sensitive match. A null value gives false because otherValue is the
     * receiver.
     */
    @Override
    public boolean a(Object objectValue) {
        return otherValue.equals( (String) objectValue );
    }
}
