/*
 * Runnable that captures a presenter and a Conversation, so that running it later calls
 * startMessageActivity for that conversation.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationRunnable2 implements Runnable {

    private final ChatPresenter presenter;
    private final Conversation conversation;

    private ConversationRunnable2(ChatPresenter presenter, Conversation conversation) {
        this.presenter = presenter;
        this.conversation = conversation;
    }

    public static Runnable create(ChatPresenter presenter, Conversation conversation) {
        return new ConversationRunnable2(presenter, conversation);
    }

    @Override
    public void run() {
        // The conversation is fixed at creation and reused on every run. ConversationConsumer2, by
        // contrast, receives its conversation at call time.
        presenter.startMessageActivity(conversation);
    }
}
