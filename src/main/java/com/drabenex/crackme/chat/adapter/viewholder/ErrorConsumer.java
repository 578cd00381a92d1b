/*
 * Shared error consumer for the audio playback timer; it casts the received object to Throwable
 * and passes it to AudioMessageHolder.logError, which discards it.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

final class ErrorConsumer implements io.reactivex.functions.Consumer {

    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object throwable) throws Exception {
        AudioMessageHolder.logError((Throwable) throwable);
    }
}
