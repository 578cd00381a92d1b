/*
 * Sends each Throwable that reaches this RxJava consumer to the presenter bound at creation.
 */
package com.drabenex.crackme.chat.presenter;

final class ErrorConsumer implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private ErrorConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void accept(final Object t) {
        // A value that is not a Throwable throws ClassCastException here.
        ChatPresenter.access$12000(presenter, (Throwable) t);
    }
}
