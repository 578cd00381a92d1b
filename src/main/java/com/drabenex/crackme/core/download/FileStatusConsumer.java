package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.domain.message.Message;

import io.b.d.f_2;

/**
 * Keeps the message, since this callback receives only the permission boolean.
 */
final class FileStatusConsumer implements f_2 {

private final FileDownloadTask owner;
private final Message item;

private FileStatusConsumer(final FileDownloadTask owner, final Message item) {
        this.owner = owner;
        this.item = item;
        }

public static f_2 create(final FileDownloadTask owner, final Message item) {
        return new FileStatusConsumer(owner, item);
        }

@Override
public void a(final Object object) throws Exception {
        // False means auto-download is not allowed; the message is cancelled instead.
        if ((Boolean) object) {
        owner.fileSaver.handleDownload(item);

        } else {
        owner.finish(item);
        }
        }
}
