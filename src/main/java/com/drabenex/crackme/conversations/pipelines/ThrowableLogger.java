/*
 * Error consumer for subscribeToMessages. It prints the stack trace to standard error, after which
 * that stream has terminated and delivers nothing further.
 */
package com.drabenex.crackme.conversations.pipelines;

import io.reactivex.functions.Consumer;

final class ThrowableLogger implements Consumer<Throwable> {

    private static final ThrowableLogger instance = new ThrowableLogger();

    private ThrowableLogger(){}

    public static Consumer<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
