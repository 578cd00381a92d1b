/*
 * Rx consumer that hands each emitted Integer to EntryListPresenter.selectIndex; a value that is
 * not an Integer fails with ClassCastException before the presenter is called.
 */
package com.drabenex.crackme.core.sync2;

import io.reactivex.functions.Consumer;

final class IndexConsumer implements Consumer {

    private final EntryListPresenter presenter;

    private IndexConsumer(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(final EntryListPresenter presenter) {
        return new IndexConsumer(presenter);
    }

    @Override
    public void accept(final Object object) throws Exception {
        presenter.selectIndex((Integer) object);
    }
}
