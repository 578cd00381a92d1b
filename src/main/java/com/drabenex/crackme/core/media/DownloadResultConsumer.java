/*
 * Subscriber for the message lookup in ImageDownloader.download; it forwards the found message
 * into the download step.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;

/**
 * Passes the looked-up message to ImageDownloader.handleDownload. A non-Message2 value fails the
 * cast.
 */
final class DownloadResultConsumer implements io.reactivex.functions.Consumer {
    private final ImageDownloader downloader;

    private DownloadResultConsumer(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    public static io.reactivex.functions.Consumer create(ImageDownloader downloader) {
        return new DownloadResultConsumer(downloader);
    }

    @Override
    public void accept(Object object) throws Exception {
        // Runs on the io scheduler chosen in download, so handleDownload and its file write happen
        // off the caller's thread.
        downloader.handleDownload((Message2) object);
    }
}
