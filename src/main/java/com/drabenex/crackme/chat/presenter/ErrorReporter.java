/*
 * One shared RxJava consumer that prints each Throwable it receives, with its stack trace, to
 * standard error.
 */
package com.drabenex.crackme.chat.presenter;

final class ErrorReporter implements io.reactivex.functions.Consumer {

    /**
     * Holds no state, so one instance can serve every subscriber.
     */
    private static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {

    }

    public static io.reactivex.functions.Consumer instance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Hands the throwable to the Google library helper.
        ((Throwable) value).printStackTrace();
    }
}
