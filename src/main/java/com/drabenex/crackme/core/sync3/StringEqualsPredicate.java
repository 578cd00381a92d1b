/*
 * Matches strings equal to the stored value, which SyncListSource sets to sync_finished. The
 * stored value is the receiver of equals, so a null argument gives false.
 */
package com.drabenex.crackme.core.sync3;

/*package*/ final class StringEqualsPredicate implements io.reactivex.functions.Predicate {

    private final String otherValue;

    private StringEqualsPredicate(String otherValue) {
        this.otherValue = otherValue;
    }

    public static io.reactivex.functions.Predicate create(final String otherValue) {
        return new StringEqualsPredicate(otherValue);
    }

    @Override
    public boolean test(Object objectValue) throws Exception {
        return otherValue.equals( (String) objectValue );
    }
}
