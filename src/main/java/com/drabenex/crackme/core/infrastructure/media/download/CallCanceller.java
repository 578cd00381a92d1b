/*
 * Holds one shared, stateless consumer that cancels the OkHttp call it is given.
 * OkHttpFileDownloader uses it to cancel the pending call for a url.
 */
package com.drabenex.crackme.core.infrastructure.media.download;

import com.annimon.stream.function.Consumer;

import okhttp3.Call;

final class CallCanceller implements Consumer {

    private static final CallCanceller INSTANCE = new CallCanceller();

    private CallCanceller() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    /**
     * The value is cast unchecked, so a value that is not a Call throws ClassCastException.
     */
    @Override
    public void accept(final Object value) {
        ((Call) value).cancel();
    }
}
