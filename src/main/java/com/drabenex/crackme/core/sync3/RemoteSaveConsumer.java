/*
 * Receives the message found by the media item's id and passes it, together with that media item,
 * to persistSyncedItem. That method saves the rebuilt message and publishes a newAck event without
 * deleting any row first.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.media2.MediaItem;
import com.drabenex.crackme.core.message.Message2;

/*package*/ final class RemoteSaveConsumer implements io.reactivex.functions.Consumer {

    private final ItemSyncHandler owner;
    private final MediaItem item;

    private RemoteSaveConsumer(ItemSyncHandler owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }

    public static io.reactivex.functions.Consumer create(ItemSyncHandler owner, MediaItem item) {
        return new RemoteSaveConsumer(owner, item);
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        owner.persistSyncedItem((Message2) objectValue, item);
    }
}
