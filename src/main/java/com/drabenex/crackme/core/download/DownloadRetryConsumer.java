/*
 * Shared consumer that sets a MediaItem's type to 1; FileDownloadTask.finish applies it to a
 * message's first attachment when auto-download is refused.
 */
package com.drabenex.crackme.core.download;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.c.i.media.MediaItem;

final class DownloadRetryConsumer implements Consumer {

private static final DownloadRetryConsumer INSTANCE = new DownloadRetryConsumer();

private DownloadRetryConsumer() {
        }

public static Consumer instance() {
        return INSTANCE;
        }

@Override
public void accept(final Object object) {
        ((MediaItem) object).setType(1);
        }
}
