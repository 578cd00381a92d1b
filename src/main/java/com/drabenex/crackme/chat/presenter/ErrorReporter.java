package com.drabenex.crackme.chat.presenter;

/**
 * Shared instance with no state; a non-Throwable value fails the cast before the call.
 */
final class ErrorReporter implements io.b.d.f_2 {

    private static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {

    }

    public static io.b.d.f_2 instance() {
        return instance;
    }

    @Override
    public void a(Object value) {
        // Hands the throwable to the Google library helper.
        com.google.b.a.a.a.a.a_2.a((Throwable) value);
    }
}
