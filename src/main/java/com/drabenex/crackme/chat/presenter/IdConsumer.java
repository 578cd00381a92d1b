/*
 * Passes each Long id emitted by an RxJava source to the presenter through access$10200.
 */
package com.drabenex.crackme.chat.presenter;

final class IdConsumer implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private IdConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new IdConsumer(presenter);
    }

    @Override
    public void accept(final Object value) throws Exception {
        // The value is cast to Long, so any other type throws ClassCastException before the
        // presenter runs.
        ChatPresenter.access$10200(presenter, (Long) value);
    }
}
