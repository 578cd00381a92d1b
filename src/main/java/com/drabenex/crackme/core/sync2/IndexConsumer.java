package com.drabenex.crackme.core.sync2;

import io.b.d.f_2;

/**
 * Hands each Integer element to the presenter's selectIndex; may propagate checked exceptions.
 */
final class IndexConsumer implements f_2 {

    private final EntryListPresenter presenter;

    private IndexConsumer(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(final EntryListPresenter presenter) {
        return new IndexConsumer(presenter);
    }

    @Override
    public void a(final Object object) throws Exception {
        presenter.selectIndex((Integer) object);
    }
}
