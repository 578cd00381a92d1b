/*
 * Delegates to TimedItemSyncer.isPendingSync. Only new-message events whose message was not sent
 * by the session user go on to update the sender's last activity.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.MessageEvent;

/*package*/ final class SyncablePredicate implements io.reactivex.functions.Predicate {

    private final com.drabenex.crackme.core.sync3.TimedItemSyncer owner;

    private SyncablePredicate(TimedItemSyncer owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Predicate create(com.drabenex.crackme.core.sync3.TimedItemSyncer owner) {
        return new SyncablePredicate(owner);
    }

    @Override
    public boolean test(Object objectValue) throws Exception {
        return owner.isPendingSync((MessageEvent) objectValue);
    }
}
