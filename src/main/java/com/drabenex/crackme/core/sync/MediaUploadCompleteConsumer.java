/*
 * Final step for each finished media upload: it persists the message and then notifies through the
 * owning task's collaborators.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.message.Message2;

final class MediaUploadCompleteConsumer implements io.reactivex.functions.Consumer<Message2> {

    private final MediaUploadTask owner;

    private MediaUploadCompleteConsumer(final MediaUploadTask owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer<Message2> of(final MediaUploadTask owner) {
        return new MediaUploadCompleteConsumer(owner);
    }

    @Override
    public void accept(final Message2 value) throws Exception {
        // Saving comes first so the stored copy already holds the updated attachment when the
        // notifier runs.
        owner.store.saveMessage(value);
        this.owner.uploader.notifyMessage(value);
    }

}
