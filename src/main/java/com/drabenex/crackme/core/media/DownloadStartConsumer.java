/*
 * Shared stateless consumer that marks a media attachment with type 1. DownloadSuccessConsumer
 * applies it to a reloaded message's first attachment after a failed download.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.c.i.media.MediaItem;

final class DownloadStartConsumer implements com.annimon.stream.function.Consumer {
    private static final DownloadStartConsumer instance = new DownloadStartConsumer();

    private DownloadStartConsumer() { }

    public static com.annimon.stream.function.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object object) {
        MediaItem item = (MediaItem) object;
        // Changes only the in-memory item; the caller saves the message afterwards.
        item.setType(1);
    }
}
