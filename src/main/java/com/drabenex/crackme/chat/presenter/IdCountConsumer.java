/*
 * Forwards each Long from an RxJava source to the presenter call access$10300; it has the same
 * shape as IdConsumer but calls a different target.
 */
package com.drabenex.crackme.chat.presenter;

final class IdCountConsumer implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private IdCountConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new IdCountConsumer(presenter);
    }

    @Override
    public void accept(final Object value) throws Exception {
        // RxJava's Consumer lets accept throw Exception, so a checked exception from the call
        // propagates without wrapping.
        ChatPresenter.access$10300(presenter, (Long) value);
    }
}
