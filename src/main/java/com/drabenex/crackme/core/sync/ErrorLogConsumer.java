package com.drabenex.crackme.core.sync;

final class ErrorLogConsumer implements io.b.d.f_2<Object> {

    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static io.b.d.f_2<Object> getInstance() {
        return INSTANCE;
    }

    /**
     * Values must be Throwable; anything else fails the cast with ClassCastException.
     */
    @Override
    public void a(final Object value) {
        com.google.b.a.a.a.a.a_2.a((Throwable) value);
    }
}
