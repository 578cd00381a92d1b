/*
 * Runnable that asks the captured ChatView to take focus each time it runs. It holds no other
 * state.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.view.ChatView;

final class ChatFocusRunnable implements Runnable {

    private final ChatView view;

    private ChatFocusRunnable(ChatView view) {
        this.view = view;
    }

    public static Runnable create(ChatView view) {
        return new ChatFocusRunnable(view);
    }

    @Override
    public void run() {
        view.focus();
    }
}
