/*
 * Consumer for an annimon Stream or Optional that forwards each Conversation to
 * EntryListPresenter.saveConversation; each instance is bound to the presenter it was created
 * with.
 */
package com.drabenex.crackme.core.sync2;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.conversation.Conversation;

final class EntryConsumer implements Consumer {

    private final EntryListPresenter presenter;

    private EntryConsumer(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(final EntryListPresenter presenter) {
        return new EntryConsumer(presenter);
    }

    @Override
    public void accept(final Object object) {
        presenter.saveConversation((Conversation) object);
    }
}
