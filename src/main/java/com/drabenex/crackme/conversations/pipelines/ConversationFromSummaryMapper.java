/*
 * Stateless RxJava Function wrapping Conversation.create. It is the last map in
 * subscribeToConversation, so it sees only core conversations that passed the active-event and
 * presence filters and were unwrapped by ValueExtractor.
 */
package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;

import io.reactivex.functions.Function;

final class ConversationFromSummaryMapper implements Function<com.drabenex.crackme.core.conversation.Conversation, Conversation> {

    private static final ConversationFromSummaryMapper instance = new ConversationFromSummaryMapper();

    private ConversationFromSummaryMapper(){}

    public static Function<com.drabenex.crackme.core.conversation.Conversation, Conversation> getInstance() {
        return instance;
    }

    @Override
    public Conversation apply(com.drabenex.crackme.core.conversation.Conversation conversation) throws Exception {
        return Conversation.create(conversation);
    }
}
