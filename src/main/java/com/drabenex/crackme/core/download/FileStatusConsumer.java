/*
 * Acts on the auto-download answer for one message inside FileDownloadTask: true starts the
 * download through the task's ImageDownloader, and false routes the message to
 * FileDownloadTask.finish, which marks it canceled and saves it.
 */
package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.Message2;

import io.reactivex.functions.Consumer;

final class FileStatusConsumer implements Consumer {

private final FileDownloadTask owner;
private final Message2 item;

private FileStatusConsumer(final FileDownloadTask owner, final Message2 item) {
        this.owner = owner;
        this.item = item;
        }

public static Consumer create(final FileDownloadTask owner, final Message2 item) {
        return new FileStatusConsumer(owner, item);
        }

@Override
public void accept(final Object object) throws Exception {
        // Each message gets its own instance, so item is always the message this answer was
        // requested for.
        if ((Boolean) object) {
        owner.fileSaver.handleDownload(item);

        } else {
        owner.finish(item);
        }
        }
}
