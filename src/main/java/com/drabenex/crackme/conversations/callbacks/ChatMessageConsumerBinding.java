/*
 * Wraps a presenter call as an annimon-stream Consumer of ChatMenu. The MessageMedia is fixed when
 * the binding is created, and every ChatMenu passed to accept goes with it to owner.onChatMessage.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ChatMessageConsumerBinding implements com.annimon.stream.function.Consumer<ChatMenu> {
    private final ConversationsPresenter owner;
    private final MessageMedia conversation;

    private ChatMessageConsumerBinding(ConversationsPresenter conversationsPresenter, MessageMedia MessageMedia) {
        owner = conversationsPresenter;
        conversation = MessageMedia;
    }

    /**
     * Each call returns a new binding, and the private constructor leaves this factory as the only
     * way to build one.
     */
    public static com.annimon.stream.function.Consumer<ChatMenu> create(ConversationsPresenter conversationsPresenter, MessageMedia MessageMedia) {
        return new ChatMessageConsumerBinding(conversationsPresenter, MessageMedia);
    }

    @Override
    public void accept(ChatMenu chatMenu) {
        owner.onChatMessage(conversation, chatMenu);
    }
}
