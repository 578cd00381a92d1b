/*
 * Turns the options action on a conversation row into a presenter call. onViewCreated builds one
 * and passes it to ConversationsAdapter as its third listener, after the plain-click and
 * long-click listeners.
 */
package com.drabenex.crackme.conversations.view;

import android.view.View;

import com.drabenex.crackme.conversations.adapter.ConversationActionListener;
import com.drabenex.crackme.conversations.callbacks.ConversationsPresenter;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationOptionsBinder implements ConversationActionListener {

    private final ConversationsPresenter presenter;

    private ConversationOptionsBinder(ConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    static ConversationActionListener create(ConversationsPresenter presenter) {
        return new ConversationOptionsBinder(presenter);
    }

    @Override
    public void onAction(Conversation conversation, View anchor) {
        presenter.onConversationOptionsClicked(conversation, anchor);
    }

}
