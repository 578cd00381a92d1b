/*
 * Carries a chat item and its position into a callback that later receives a Conversation, and
 * then calls the presenter with all three values in that order.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.conversations.model.Conversation;

final class ChatItemConversationConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;
    private final ChatItem chatItem;
    /**
     * Stored as given; this class does no range check on it, so whatever value of() receives is
     * passed through as it is.
     */
    private final int position;

    private ChatItemConversationConsumer(final ChatPresenter presenter,
                                         final ChatItem chatItem,
                                         final int position) {
        this.presenter = presenter;
        this.chatItem = chatItem;
        this.position = position;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter, final ChatItem chatItem, final int position) {
        return new ChatItemConversationConsumer(presenter, chatItem, position);
    }

    @Override
    public void accept(final Object value) {
        // The same chatItem and position are sent on every call; only the Conversation changes
        // from one call to the next.
        ChatPresenter.access$9500(presenter, chatItem, position, (Conversation) value);
    }
}
