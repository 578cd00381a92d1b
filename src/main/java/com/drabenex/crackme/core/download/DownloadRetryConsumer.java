package com.drabenex.crackme.core.download;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.c.i.media.MediaItem;

/**
 * Sets the attachment's type to 1 when a download is cancelled; stateless shared instance.
 */
final class DownloadRetryConsumer implements d_2 {

private static final DownloadRetryConsumer INSTANCE = new DownloadRetryConsumer();

private DownloadRetryConsumer() {
        }

public static d_2 instance() {
        return INSTANCE;
        }

@Override
public void accept(final Object object) {
        ((MediaItem) object).setType(1);
        }
}
