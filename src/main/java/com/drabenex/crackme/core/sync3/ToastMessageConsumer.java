/*
 * Deletes the file at the given path from external storage, using the handler's Android context.
 * SyncItemConsumer feeds it the URL of a removed message's first attachment.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;

/*package*/ final class ToastMessageConsumer implements com.annimon.stream.function.Consumer {

    private final com.drabenex.crackme.core.sync3.EventSyncHandler owner;

    private ToastMessageConsumer(com.drabenex.crackme.core.sync3.EventSyncHandler owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(EventSyncHandler owner) {
        return new ToastMessageConsumer(owner);
    }

    @Override
    public void accept(Object objectValue) {
        ExternalStorage.deleteFile(
                owner.context,
                (String) objectValue
        );
    }
}
