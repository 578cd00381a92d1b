/*
 * One shared RxJava consumer with no state that passes each Throwable to
 * ChatPresenter.reportThrowable.
 */
package com.drabenex.crackme.chat.presenter;

final class ThrowableReporter implements io.reactivex.functions.Consumer {

    private static final ThrowableReporter instance = new ThrowableReporter();

    private ThrowableReporter() {

    }

    public static io.reactivex.functions.Consumer instance() {
        return instance;
    }

    @Override
    public void accept(final Object value) throws Exception {
        // The call is static, so no presenter is stored or needed.
        ChatPresenter.reportThrowable((Throwable) value);
    }
}
