/*
 * Shared consumer that sets a media attachment's type back to 0; UploadResultConsumer applies it
 * after a failed upload.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.c.i.media.MediaItem;

final class ProgressResetConsumer implements com.annimon.stream.function.Consumer {
    private static final ProgressResetConsumer instance = new ProgressResetConsumer();

    private ProgressResetConsumer() { }

    public static com.annimon.stream.function.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object object) {
        MediaItem item = (MediaItem)object;
        // Changes only the in-memory item; the caller saves the message afterwards.
        item.setType(0);
    }
}
