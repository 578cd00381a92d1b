package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;

/**
 * Passes the looked-up message to ImageDownloader.handleDownload. A non-Message value fails the
 * cast.
 */
final class DownloadResultConsumer implements io.b.d.f_2 {
    private final ImageDownloader downloader;

    private DownloadResultConsumer(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    public static io.b.d.f_2 create(ImageDownloader downloader) {
        return new DownloadResultConsumer(downloader);
    }

    @Override
    public void a(Object object) {
        downloader.handleDownload((Message) object);
    }
}
