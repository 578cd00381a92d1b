package com.drabenex.crackme.core.infrastructure.media.download;

import com.c.a.a.d_2;

import okhttp3.Call;

/**
 * Stateless, so one shared instance is reused. accept casts its argument, so anything other than a
 * Call fails.
 */
final class CallCancelConsumer implements d_2 {

    private static final CallCancelConsumer INSTANCE = new CallCancelConsumer();

    private CallCancelConsumer() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object value) {
        ((Call) value).c();
    }
}
