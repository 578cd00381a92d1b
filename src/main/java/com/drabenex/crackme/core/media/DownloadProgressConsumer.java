package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.c.i.media.MediaItem;

/**
 * Download success step: stores the local file path as the url, sets type 6 (the same value as a
 * finished upload), then saves the whole message.
 */
final class DownloadProgressConsumer implements com.annimon.stream.function.Consumer {
    private final ImageDownloader downloader;
    private final String path;
    private final Message2 media;

    private DownloadProgressConsumer(ImageDownloader downloader, String path, Message2 media) {
        this.downloader = downloader;
        this.path = path;
        this.media = media;
    }

    public static com.annimon.stream.function.Consumer create(ImageDownloader downloader, String path, Message2 media) {
        return new DownloadProgressConsumer(downloader, path, media);
    }

    @Override
    public void accept(Object object) {
        MediaItem item = (MediaItem) object;
        item.setUrl(path);
        item.setType(6);
        downloader.uploadStore.saveMessage(media);
    }
}
