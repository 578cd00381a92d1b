/*
 * Holds one shared, stateless consumer that cancels the OkHttp call it is given. FileUploader
 * passes it to Optional.ifPresent so that it can cancel a call it has found.
 */
package com.drabenex.crackme.core.infrastructure.media.download;

import com.annimon.stream.function.Consumer;

import okhttp3.Call;

final class CallCancelConsumer implements Consumer {

    private static final CallCancelConsumer INSTANCE = new CallCancelConsumer();

    private CallCancelConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    /**
     * The value is cast without a check, so passing anything other than a Call throws
     * ClassCastException.
     */
    @Override
    public void accept(final Object value) {
        ((Call) value).cancel();
    }
}
