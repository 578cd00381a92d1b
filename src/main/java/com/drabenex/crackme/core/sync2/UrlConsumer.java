/*
 * Rx consumer bound to one EntryListPresenter that passes each emitted String to deleteEntry; a
 * value that is not a String fails with ClassCastException before the presenter is called.
 */
package com.drabenex.crackme.core.sync2;

import io.reactivex.functions.Consumer;

final class UrlConsumer implements Consumer {

    private final EntryListPresenter presenter;

    private UrlConsumer(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(final EntryListPresenter presenter) {
        return new UrlConsumer(presenter);
    }

    @Override
    public void accept(final Object object) throws Exception {
        presenter.deleteEntry((String) object);
    }
}
