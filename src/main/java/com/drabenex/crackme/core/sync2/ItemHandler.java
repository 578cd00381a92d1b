/*
 * Rx consumer bound to one EntryListPresenter that forwards each ConversationEvent to
 * observeEntry; an exception thrown there reaches the subscribing stream as an error.
 */
package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Consumer;

final class ItemHandler implements Consumer {

    private final EntryListPresenter presenter;

    private ItemHandler(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(final EntryListPresenter presenter) {
        return new ItemHandler(presenter);
    }

    @Override
    public void accept(final Object object) throws Exception {
        presenter.observeEntry((ConversationEvent) object);
    }
}
