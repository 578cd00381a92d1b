/*
 * Used inside flatMapCompletable in onItemUpdated. It turns each contact that passed
 * OlderThanPredicate into the Completable from updateTimestamp, which saves the contact with the
 * threshold as its last activity.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.contact.Contact;

/*package*/ final class ExpiredItemMapper implements io.reactivex.functions.Function {

    private final com.drabenex.crackme.core.sync3.TimedItemSyncer owner;
    /**
     * This is the message sort time captured in onItemUpdated, the same value the filter compared
     * against.
     */
    private final long threshold;

    private ExpiredItemMapper(TimedItemSyncer owner, long threshold) {
        this.owner = owner;
        this.threshold = threshold;
    }

    public static io.reactivex.functions.Function create(com.drabenex.crackme.core.sync3.TimedItemSyncer owner, long threshold) {
        return new ExpiredItemMapper(owner, threshold);
    }

    @Override
    public Object apply(Object contact) throws Exception {
        return owner.updateTimestamp((Contact) contact, threshold);
    }
}
