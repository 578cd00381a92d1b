/*
 * Turns a plain item click from the conversations adapter into a presenter call. onViewCreated
 * builds one and passes it to ConversationsAdapter as its first listener, ahead of the long-click
 * and options listeners.
 */
package com.drabenex.crackme.conversations.view;

import android.view.View;

import com.drabenex.crackme.conversations.adapter.ConversationActionListener;
import com.drabenex.crackme.conversations.callbacks.ConversationsPresenter;
import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationClickBinder implements ConversationActionListener {

    private final ConversationsPresenter presenter;

    private ConversationClickBinder(ConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    static ConversationActionListener create(ConversationsPresenter presenter) {
        return new ConversationClickBinder(presenter);
    }

    @Override
    public void onAction(Conversation conversation, View anchor) {
        presenter.onConversationClicked(conversation, anchor);
    }

}
