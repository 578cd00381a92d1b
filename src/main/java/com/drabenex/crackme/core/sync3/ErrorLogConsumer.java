/*
 * Shared error callback that prints the stack trace of each Throwable it receives. Several
 * services in this package pass it as the second argument to subscribe.
 */
package com.drabenex.crackme.core.sync3;

/*package*/ final class ErrorLogConsumer implements io.reactivex.functions.Consumer {

    private static final ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() {
        // Private constructor to prevent instantiation.
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        ((Throwable) objectValue).printStackTrace();
    }
}
