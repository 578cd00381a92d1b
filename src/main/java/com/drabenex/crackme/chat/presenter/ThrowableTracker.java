/*
 * One shared RxJava consumer that passes each received Throwable to ChatPresenter.trackThrowable.
 */
package com.drabenex.crackme.chat.presenter;

final class ThrowableTracker implements io.reactivex.functions.Consumer {

    private static final ThrowableTracker instance = new ThrowableTracker();

    private ThrowableTracker() {

    }

    public static io.reactivex.functions.Consumer instance() {
        return instance;
    }

    @Override
    public void accept(final Object value) throws Exception {
        // Static target, so this instance holds no presenter reference.
        ChatPresenter.trackThrowable((Throwable) value);
    }
}
