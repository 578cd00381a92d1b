/*
 * Defers a presenter call for one ChatItem until run() is invoked, so it can be posted or
 * scheduled wherever a plain Runnable is accepted.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.adapter.ChatItem;

final class ChatItemRunnable implements Runnable {

    private final ChatPresenter presenter;
    private final ChatItem chatItem;

    private ChatItemRunnable(final ChatPresenter presenter, final ChatItem chatItem) {
        this.presenter = presenter;
        this.chatItem = chatItem;
    }

    public static Runnable of(final ChatPresenter presenter, final ChatItem chatItem) {
        return new ChatItemRunnable(presenter, chatItem);
    }

    @Override
    public void run() {
        // Each run() repeats the call with the same item; the Runnable keeps no record of earlier
        // runs.
        ChatPresenter.access$9000(presenter, chatItem);
    }
}
