package com.drabenex.crackme.core.infrastructure.media.download;

import com.c.a.a.d_2;

import okhttp3.Call;

/**
 * Stateless, so one shared instance serves every caller. accept casts its argument, so it must
 * only ever receive a Call.
 */
final class CallCanceller implements d_2 {

    private static final CallCanceller INSTANCE = new CallCanceller();

    private CallCanceller() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object value) {
        ((Call) value).c();
    }
}
