package com.drabenex.crackme.core.media;

/**
 * Receives lookup errors. Each value is cast to Throwable before it is passed on.
 */
final class ErrorLogConsumer implements io.b.d.f_2 {
    private static final ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() { }

    public static io.b.d.f_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object object) {
        com.google.b.a.a.a.a.a_2.a((Throwable) object);
    }
}
