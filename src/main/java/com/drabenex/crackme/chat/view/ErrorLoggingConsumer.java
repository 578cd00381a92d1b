package com.drabenex.crackme.chat.view;

import io.b.d.f_2;

/**
 * Holds no state, so one shared instance serves every caller. Input that is not a Throwable fails
 * the cast.
 */
final class ErrorLoggingConsumer implements f_2 {

    private static final ErrorLoggingConsumer instance = new ErrorLoggingConsumer();

    private ErrorLoggingConsumer() {
    }

    public static f_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
