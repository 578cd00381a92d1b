package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.c.i.media.MediaItem;

/**
 * Writes a fixed stage value into the attachment type and saves the owning message. MediaUploader
 * passes 4 before sending and 6 after success.
 */
final class UploadProgressConsumer implements com.c.a.a.d_2 {
    private final MediaUploader uploader;
    private final int progress;
    private final Message media;

    private UploadProgressConsumer(MediaUploader uploader, int progress, Message media) {
        this.uploader = uploader;
        this.progress = progress;
        this.media = media;
    }

    public static com.c.a.a.d_2 create(MediaUploader uploader, int progress, Message media) {
        return new UploadProgressConsumer(uploader, progress, media);
    }

    @Override
    public void accept(Object object) {
        MediaItem item = (MediaItem) object;
        item.setType(progress);
        uploader.uploadStore.saveMessage(media);
    }
}
