/*
 * Sets a media attachment's type to a value fixed at creation, then saves the owning message.
 * MediaUploader uses it with 4 before sending and 6 after.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.c.i.media.MediaItem;

final class UploadProgressConsumer implements com.annimon.stream.function.Consumer {
    private final MediaUploader uploader;
    private final int progress;
    private final Message2 media;

    private UploadProgressConsumer(MediaUploader uploader, int progress, Message2 media) {
        this.uploader = uploader;
        this.progress = progress;
        this.media = media;
    }

    public static com.annimon.stream.function.Consumer create(MediaUploader uploader, int progress, Message2 media) {
        return new UploadProgressConsumer(uploader, progress, media);
    }

    @Override
    public void accept(Object object) {
        MediaItem item = (MediaItem) object;
        item.setType(progress);
        // Saves the whole message rather than the item, so the message passed in must be the one
        // that owns the attachment for the change to be persisted.
        uploader.uploadStore.saveMessage(media);
    }
}
