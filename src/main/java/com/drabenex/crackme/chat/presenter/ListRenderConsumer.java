/*
 * Lets a presenter subscribe to an RxJava source of lists, passing each emitted List to
 * access$12600.
 */
package com.drabenex.crackme.chat.presenter;

import java.util.List;

final class ListRenderConsumer implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private ListRenderConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new ListRenderConsumer(presenter);
    }

    @Override
    public void accept(final Object list) {
        // Any List implementation passes this cast, and element types go unchecked here.
        ChatPresenter.access$12600(presenter, (List) list);
    }
}
