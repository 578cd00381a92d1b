/*
 * Receives the message found by the media item's title and passes it, together with that media
 * item, to syncRemoteItem. That method deletes the old row, saves the rebuilt message and
 * publishes an ackReceived event.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.media2.MediaItem;
import com.drabenex.crackme.core.message.Message2;

/*package*/ final class LocalSaveConsumer implements io.reactivex.functions.Consumer {

    private final ItemSyncHandler owner;
    private final MediaItem item;

    private LocalSaveConsumer(ItemSyncHandler owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }

    public static io.reactivex.functions.Consumer create(ItemSyncHandler owner, MediaItem item) {
        return new LocalSaveConsumer(owner, item);
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        owner.syncRemoteItem((Message2) objectValue, item);
    }
}
