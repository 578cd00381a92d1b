/*
 * After each sync_finished signal, walks the repository's messages one at a time and either
 * uploads or saves each one. start subscribes to SyncListSource.observeSyncedItems, flattens each
 * list in order and calls processItem for each message on the io scheduler. processItem checks the
 * first attachment. When it is present and isSyncable, SyncResultConsumer uploads the message
 * through syncClient. When it is absent or of another type, SaveItemRunnable stores the message
 * with itemStore.saveAsync.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.usecases.conversation.MessageSaver;
import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.util.ContactsService;
import com.drabenex.crackme.core.media.MediaUploader;
import com.drabenex.crackme.core.message.Message2;

public class RemoteSyncCoordinator implements ContactsService {

    private final SyncListSource itemSource;
    /**
     * Both collaborators are package-visible because SaveItemRunnable and SyncResultConsumer call
     * them directly.
     */
    final MessageSaver itemStore;
    final MediaUploader syncClient;

    public RemoteSyncCoordinator(SyncListSource itemSource,
                                 MessageSaver itemStore,
                                 MediaUploader syncClient) {
        this.itemSource = itemSource;
        this.itemStore = itemStore;
        this.syncClient = syncClient;
    }

    @Override
    public void start() {
        itemSource
                .observeSyncedItems()
                .concatMap(ListToObservableMapper.getInstance())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(RemoteItemConsumer.create(this));
    }

    final void processItem(Message2 item) {
        item
                .getFirstAttachment()
                .filter(HasPendingChangesPredicate.create(this))
                .ifPresentOrElse(SyncResultConsumer.create(this, item), SaveItemRunnable.create(this, item));
    }

    /**
     * An attachment is considered syncable if it is of one of the two appropriate types.
     *
     * @param attachment the message's attachment
     * @return true if the attachment is of either type, false otherwise.
     */
    final boolean isSyncable(MediaItem attachment) {
        return (attachment.isTypeThree() || attachment.isTypeFour());
    }
}
