/*
 * Passes only MessageEvents whose isNewMessage is true. PendingSyncStarter places it first, so
 * only those events reach ItemPayloadMapper and the save.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.MessageEvent;

/*package*/ final class PendingPredicate implements io.reactivex.functions.Predicate {

    private static final PendingPredicate instance = new PendingPredicate();

    private PendingPredicate() {
        // Private constructor to prevent instantiation.
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object objectValue) throws Exception {
        return ((MessageEvent) objectValue).isNewMessage();
    }
}
