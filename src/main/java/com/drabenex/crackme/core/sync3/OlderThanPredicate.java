/*
 * Keeps a contact only when its last activity is strictly below the threshold. With threshold 100,
 * activity 99 passes and 100 does not, so an equal time causes no save.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.contact.Contact;

/*package*/ final class OlderThanPredicate implements io.reactivex.functions.Predicate {

    private final long threshold;

    private OlderThanPredicate(long threshold) {
        this.threshold = threshold;
    }

    public static io.reactivex.functions.Predicate create(long threshold) {
        return new OlderThanPredicate(threshold);
    }

    @Override
    public boolean test(Object contact) throws Exception {
        return ((Contact) contact).getLastActivity() < threshold;
    }
}
