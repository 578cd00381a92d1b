/*
 * Stateless singleton error handler for RxJava subscriptions that prints each received Throwable's
 * stack trace.
 */
package com.drabenex.crackme.core.sync;

final class ErrorLogConsumer implements io.reactivex.functions.Consumer<Object> {

    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static io.reactivex.functions.Consumer<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object value) throws Exception {
        ((Throwable) value).printStackTrace();
    }
}
