/*
 * Tests a message's first attachment with RemoteSyncCoordinator.isSyncable. As a result,
 * processItem uploads only when the attachment is of type three or four, and saves the message
 * otherwise.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.c.i.media.MediaItem;

/*package*/ final class HasPendingChangesPredicate implements com.annimon.stream.function.Predicate {

    private final com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner;

    private HasPendingChangesPredicate(com.drabenex.crackme.core.sync3.RemoteSyncCoordinator owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Predicate create(RemoteSyncCoordinator owner) {
        return new HasPendingChangesPredicate(owner);
    }

    @Override
    public boolean test(Object t) {
        return owner.isSyncable((MediaItem) t);
    }
}
