/*
 * Applies a media URL string to a message by writing it as the title of the message's first
 * attachment.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.c.i.media.MediaItem;

final class MediaUrlConsumer implements com.annimon.stream.function.Consumer<String> {

    private final Message2 media;

    private MediaUrlConsumer(final Message2 media) {
        this.media = media;
    }

    public static com.annimon.stream.function.Consumer<String> of(final Message2 media) {
        return new MediaUrlConsumer(media);
    }

    @Override
    public void accept(final String message) {
        // No presence check is made before get(), so a message without attachments raises here;
        // within MediaUploadTask that drops the event.
        media.getFirstAttachment().get().setTitle(message);
    }

}
