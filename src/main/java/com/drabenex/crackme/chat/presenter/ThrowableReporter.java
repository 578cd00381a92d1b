package com.drabenex.crackme.chat.presenter;

/**
 * Shared stateless instance; a non-Throwable value throws ClassCastException before reporting.
 */
final class ThrowableReporter implements io.b.d.f_2 {

    private static final ThrowableReporter instance = new ThrowableReporter();

    private ThrowableReporter() {

    }

    public static io.b.d.f_2 instance() {
        return instance;
    }

    @Override
    public void a(final Object value) throws Exception {
        ChatPresenter.reportThrowable((Throwable) value);
    }
}
