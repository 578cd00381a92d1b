package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.i_2;

/**
 * Passes each element to the presenter's isStale check; the cast fails on anything but
 * ConversationEvent.
 */
final class ItemFilter implements i_2 {

    private final EntryListPresenter presenter;

    private ItemFilter(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static i_2 create(final EntryListPresenter presenter) {
        return new ItemFilter(presenter);
    }

    @Override
    public boolean a(final Object object) {
        return presenter.isStale((ConversationEvent) object);
    }
}
