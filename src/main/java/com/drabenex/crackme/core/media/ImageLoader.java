/*
 * Thin front for ImageDownloader: load forwards the message id to download.
 */
package com.drabenex.crackme.core.media;

public class ImageLoader {
    private final ImageDownloader downloader;
    private final io.reactivex.Scheduler scheduler;

    public ImageLoader(ImageDownloader downloader, io.reactivex.Scheduler scheduler) {
        this.downloader = downloader;
        this.scheduler = scheduler;
    }

    public void load(String messageId) {
        // Returns immediately, because the lookup and download run asynchronously on the io
        // scheduler.
        downloader.download(messageId);
    }
}
