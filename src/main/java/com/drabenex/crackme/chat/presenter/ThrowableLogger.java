/*
 * One shared RxJava consumer that hands each Throwable to ChatPresenter.logThrowable.
 */
package com.drabenex.crackme.chat.presenter;

final class ThrowableLogger implements io.reactivex.functions.Consumer {

    private static final ThrowableLogger instance = new ThrowableLogger();

    private ThrowableLogger() {

    }

    public static io.reactivex.functions.Consumer instance() {
        return instance;
    }

    @Override
    public void accept(final Object value) throws Exception {
        // Needs no presenter instance, because logThrowable is static.
        ChatPresenter.logThrowable((Throwable) value);
    }
}
