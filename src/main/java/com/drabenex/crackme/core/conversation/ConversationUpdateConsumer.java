/*
 * Consumer that takes a single conversation, finds its interlocutor relative to the session user
 * id from SessionConfig, and writes that contact's avatar URL into the title of a target
 * conversation captured at creation.
 */
package com.drabenex.crackme.core.conversation;

import com.drabenex.crackme.core.config.SessionConfig;

final class ConversationUpdateConsumer implements com.annimon.stream.function.Consumer<Conversation> {

    private final Conversation conversation;

    private ConversationUpdateConsumer(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Each call wraps its own target conversation, so an instance is tied to the one conversation
     * it updates.
     */
    public static com.annimon.stream.function.Consumer<Conversation> of(Conversation conversation) {
        return new ConversationUpdateConsumer(conversation);
    }

    @Override
    public void accept(Conversation singleConversation) {
        conversation.setTitle(singleConversation.getInterlocutor(SessionConfig.getUserId()).getContact().getAvatarUrl());
    }
}
