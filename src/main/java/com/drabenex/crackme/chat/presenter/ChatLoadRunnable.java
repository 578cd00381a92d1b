/*
 * Runnable that binds a ChatMessage to a MessagesPresenter, so that running it calls messageLoad
 * on that message. Both are fixed at creation.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.model.ChatMessage;

final class ChatLoadRunnable implements Runnable {

    private final MessagesPresenter presenter;
    private final ChatMessage message;

    private ChatLoadRunnable(MessagesPresenter presenter, ChatMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    public static Runnable create(MessagesPresenter presenter, ChatMessage message) {
        return new ChatLoadRunnable(presenter, message);
    }

    @Override
    public void run() {
        // Every run passes the same captured message, so a second run calls messageLoad again with
        // it.
        presenter.messageLoad(message);
    }
}
