/*
 * Passes each media item that survived NotDonePredicate to syncItemsFor. That method starts two
 * independent lookups, one by title and one by id, each feeding its own save path.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.media2.MediaItem;

/*package*/ final class SyncItemPublisher implements io.reactivex.functions.Consumer {

    private final ItemSyncHandler owner;

    private SyncItemPublisher(ItemSyncHandler owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer create(com.drabenex.crackme.core.sync3.ItemSyncHandler owner) {
        return new SyncItemPublisher(owner);
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        owner.syncItemsFor((MediaItem) objectValue);
    }
}
