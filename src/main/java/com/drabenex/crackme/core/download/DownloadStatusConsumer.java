/*
 * Acts on the auto-download answer for one message inside MediaLoadTask: true starts the download
 * through the task's ImageDownloader, and false hands the message to MediaLoadTask.finish, which
 * marks it canceled and saves it.
 */
package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.Message2;

import io.reactivex.functions.Consumer;

final class DownloadStatusConsumer implements Consumer {

    private final MediaLoadTask owner;
    private final Message2 item;

    private DownloadStatusConsumer(final MediaLoadTask owner, final Message2 item) {
        this.owner = owner;
        this.item = item;
    }

    public static Consumer create(final MediaLoadTask owner, final Message2 item) {
        return new DownloadStatusConsumer(owner, item);
    }

    @Override
    public void accept(final Object object) throws Exception {
        // Unboxing throws ClassCastException if the gate emits anything other than a Boolean.
        if ((Boolean) object) {
            owner.downloader.handleDownload(item);

        } else {
            owner.finish(item);
        }
    }
}
