/*
 * RxJava consumer that passes each emitted Uri to the presenter through access$8500.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

final class UriStore implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private UriStore(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new UriStore(presenter);
    }

    @Override
    public void accept(final Object uri) throws Exception {
        // RxJava's accept may throw Exception, so a checked exception from the call propagates to
        // the caller.
        ChatPresenter.access$8500(presenter, (Uri) uri);
    }
}
