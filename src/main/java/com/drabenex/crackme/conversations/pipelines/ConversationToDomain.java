/*
 * Stateless RxJava Function wrapping Conversation.create, shared as one instance.
 * subscribeToMessages applies it to each connected-account emission, and an exception from create
 * ends that stream at ThrowableLogger.
 */
package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;

import io.reactivex.functions.Function;

final class ConversationToDomain implements Function<com.drabenex.crackme.core.conversation.Conversation, Conversation> {

    private static final ConversationToDomain instance = new ConversationToDomain();

    private ConversationToDomain(){}

    public static Function<com.drabenex.crackme.core.conversation.Conversation, Conversation> getInstance() {
        return instance;
    }

    @Override
    public Conversation apply(com.drabenex.crackme.core.conversation.Conversation event) throws Exception {
        return Conversation.create(event);
    }
}
