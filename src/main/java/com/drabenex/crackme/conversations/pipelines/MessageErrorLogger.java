package com.drabenex.crackme.conversations.pipelines;

import io.b.d.f_2;

/**
 * Error callback for subscribeToPresence. Its body is identical to ListErrorLogger and
 * ThrowableLogger.
 */
final class MessageErrorLogger implements f_2<Throwable> {

    private static final MessageErrorLogger instance = new MessageErrorLogger();

    private MessageErrorLogger(){}

    public static f_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void a(Throwable throwable) throws Exception {
        com.google.b.a.a.a.a.a_2.a(throwable);
    }
}
