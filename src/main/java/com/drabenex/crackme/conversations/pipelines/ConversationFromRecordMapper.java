/*
 * Stateless RxJava Function wrapping Conversation.create. In subscribeToConversationList it runs
 * once per element after the loaded list is flattened and before toList gathers the results, so a
 * list of three records yields three create calls.
 */
package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.conversations.model.Conversation;

import io.reactivex.functions.Function;

final class ConversationFromRecordMapper implements Function<com.drabenex.crackme.core.conversation.Conversation, Conversation> {

    private static final ConversationFromRecordMapper instance = new ConversationFromRecordMapper();

    private ConversationFromRecordMapper(){}

    public static Function<com.drabenex.crackme.core.conversation.Conversation, Conversation> getInstance() {
        return instance;
    }

    @Override
    public Conversation apply(com.drabenex.crackme.core.conversation.Conversation record) throws Exception {
        return Conversation.create(record);
    }
}
