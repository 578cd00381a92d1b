/*
 * Packs a presenter and one Conversation into a Runnable, so the presenter call can run later on
 * whatever thread executes it.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationRunnable implements Runnable {

    private final ChatPresenter presenter;
    /**
     * Captured when of() is called; if the caller later reassigns its own variable, this field
     * does not change.
     */
    private final Conversation conversation;

    private ConversationRunnable(final ChatPresenter presenter, final Conversation conversation) {
        this.presenter = presenter;
        this.conversation = conversation;
    }

    public static Runnable of(final ChatPresenter presenter, final Conversation conversation) {
        return new ConversationRunnable(presenter, conversation);
    }

    @Override
    public void run() {
        // Each run() passes the same presenter and Conversation again.
        ChatPresenter.access$11000(presenter, conversation);
    }
}
