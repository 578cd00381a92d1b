package com.drabenex.crackme.core.media;

public class ImageLoader {
    private final ImageDownloader downloader;
    private final io.b.t scheduler;

    public ImageLoader(ImageDownloader downloader, io.b.t scheduler) {
        this.downloader = downloader;
        this.scheduler = scheduler;
    }

    /**
     * Passes the message id straight to ImageDownloader.download.
     */
    public void load(String messageId) {
        downloader.download(messageId);
    }
}
