package com.drabenex.crackme.chat.presenter;

/**
 * Stateless; it casts to Throwable and hands it to a static presenter method.
 */
final class ThrowableLogger implements io.b.d.f_2 {

    private static final ThrowableLogger instance = new ThrowableLogger();

    private ThrowableLogger() {

    }

    public static io.b.d.f_2 instance() {
        return instance;
    }

    @Override
    public void a(final Object value) throws Exception {
        ChatPresenter.logThrowable((Throwable) value);
    }
}
