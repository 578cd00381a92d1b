package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.f_2;

/**
 * Forwards each element to the presenter's observeEntry; anything but a ConversationEvent fails
 * the cast.
 */
final class ItemHandler implements f_2 {

    private final EntryListPresenter presenter;

    private ItemHandler(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(final EntryListPresenter presenter) {
        return new ItemHandler(presenter);
    }

    @Override
    public void a(final Object object) {
        presenter.observeEntry((ConversationEvent) object);
    }
}
