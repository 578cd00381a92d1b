/*
 * RxJava function that turns a List into whatever the presenter call access$12200 returns for it.
 */
package com.drabenex.crackme.chat.presenter;

import java.util.List;

final class ListUriMapper implements io.reactivex.functions.Function {

    private final ChatPresenter presenter;

    private ListUriMapper(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Function of(final ChatPresenter presenter) {
        return new ListUriMapper(presenter);
    }

    @Override
    public Object apply(final Object list) {
        // That result is returned unchanged and becomes the mapped item for the next operator.
        return ChatPresenter.access$12200(presenter, (List) list);
    }
}
