package com.drabenex.crackme.core.sync2;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.conversation.Conversation;

/**
 * Hands each Conversation to the presenter's saveConversation; any other element type fails the
 * cast.
 */
final class EntryConsumer implements d_2 {

    private final EntryListPresenter presenter;

    private EntryConsumer(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static d_2 create(final EntryListPresenter presenter) {
        return new EntryConsumer(presenter);
    }

    @Override
    public void accept(final Object object) {
        presenter.saveConversation((Conversation) object);
    }
}
