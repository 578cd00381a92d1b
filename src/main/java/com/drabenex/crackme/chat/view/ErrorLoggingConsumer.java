/*
 * Provides one shared consumer that prints the stack trace of each item it receives; an item that
 * is not a Throwable fails the cast.
 */
package com.drabenex.crackme.chat.view;

import io.reactivex.functions.Consumer;

final class ErrorLoggingConsumer implements Consumer {

    private static final ErrorLoggingConsumer instance = new ErrorLoggingConsumer();

    private ErrorLoggingConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
