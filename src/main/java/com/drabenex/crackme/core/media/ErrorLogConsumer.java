/*
 * Shared error handler for the media Rx subscriptions. It prints the throwable's stack trace and
 * swallows it, so the failing stream just ends.
 */
package com.drabenex.crackme.core.media;

final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    private static final ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() { }

    public static io.reactivex.functions.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        ((Throwable) object).printStackTrace();
    }
}
