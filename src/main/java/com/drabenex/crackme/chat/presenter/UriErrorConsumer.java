/*
 * RxJava consumer that passes each emitted Uri to the presenter call access$12700.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

final class UriErrorConsumer implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private UriErrorConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new UriErrorConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        // A value that is not a Uri throws ClassCastException before the presenter is reached.
        ChatPresenter.access$12700(presenter, (Uri) value);
    }
}
