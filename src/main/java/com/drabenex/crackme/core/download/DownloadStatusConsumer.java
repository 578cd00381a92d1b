package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.domain.message.Message;

import io.b.d.f_2;

/**
 * Keeps the message, since this callback receives only the auto-download permission boolean.
 */
final class DownloadStatusConsumer implements f_2 {

    private final MediaLoadTask owner;
    private final Message item;

    private DownloadStatusConsumer(final MediaLoadTask owner, final Message item) {
        this.owner = owner;
        this.item = item;
    }

    public static f_2 create(final MediaLoadTask owner, final Message item) {
        return new DownloadStatusConsumer(owner, item);
    }

    @Override
    public void a(final Object object) throws Exception {
        // True downloads through the task's downloader; false cancels and saves via finish.
        if ((Boolean) object) {
            owner.downloader.handleDownload(item);

        } else {
            owner.finish(item);
        }
    }
}
