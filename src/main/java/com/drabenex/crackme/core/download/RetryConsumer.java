package com.drabenex.crackme.core.download;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.c.i.media.MediaItem;

/**
 * Stateless shared instance; sets a cancelled message's attachment type to 1.
 */
final class RetryConsumer implements d_2 {

    private static final RetryConsumer INSTANCE = new RetryConsumer();

    private RetryConsumer() {
    }

    public static d_2 instance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object object) {
        ((MediaItem) object).setType(1);
    }
}
