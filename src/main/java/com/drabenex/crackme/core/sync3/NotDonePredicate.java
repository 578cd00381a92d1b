/*
 * Keeps only media items whose hasUploadInfo is false. ItemSyncHandler.start applies it first, so
 * items that report upload info never reach syncItemsFor.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.media2.MediaItem;

/*package*/ final class NotDonePredicate implements io.reactivex.functions.Predicate {

    private static final NotDonePredicate instance = new NotDonePredicate();

    private NotDonePredicate() {
        // Private constructor to prevent instantiation.
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object objectValue) throws Exception {
        return !((MediaItem) objectValue).hasUploadInfo();
    }
}
