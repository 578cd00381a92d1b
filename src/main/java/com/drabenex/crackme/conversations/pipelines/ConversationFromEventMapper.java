/*
 * Stateless RxJava Function that builds a model Conversation from a core Conversation through
 * Conversation.create. ConversationInteractor.subscribeToUpdates applies it to each account
 * emission, and its single instance is created at class load and shared.
 */
package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;

import io.reactivex.functions.Function;

final class ConversationFromEventMapper implements Function<com.drabenex.crackme.core.conversation.Conversation, Conversation> {

    private static final ConversationFromEventMapper instance = new ConversationFromEventMapper();

    private ConversationFromEventMapper(){}

    public static Function<com.drabenex.crackme.core.conversation.Conversation, Conversation> getInstance() {
        return instance;
    }

    @Override
    public Conversation apply(com.drabenex.crackme.core.conversation.Conversation conversation) throws Exception {
        return Conversation.create(conversation);
    }
}
