package com.drabenex.crackme.core.sync2;

import io.b.d.f_2;

/**
 * Passes each element, which must be a String, to the presenter's deleteEntry.
 */
final class UrlConsumer implements f_2 {

    private final EntryListPresenter presenter;

    private UrlConsumer(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(final EntryListPresenter presenter) {
        return new UrlConsumer(presenter);
    }

    @Override
    public void a(final Object object) {
        presenter.deleteEntry((String) object);
    }
}
