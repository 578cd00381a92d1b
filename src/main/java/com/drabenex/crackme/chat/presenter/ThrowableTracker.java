package com.drabenex.crackme.chat.presenter;

/**
 * Throwable sink alongside the logger and reporter; same cast, different static method.
 */
final class ThrowableTracker implements io.b.d.f_2 {

    private static final ThrowableTracker instance = new ThrowableTracker();

    private ThrowableTracker() {

    }

    public static io.b.d.f_2 instance() {
        return instance;
    }

    @Override
    public void a(final Object value) throws Exception {
        ChatPresenter.trackThrowable((Throwable) value);
    }
}
