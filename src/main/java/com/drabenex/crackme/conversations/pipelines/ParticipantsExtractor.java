package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.g_2;

/**
 * Reads getConversationsSubject from an event. subscribeToConversation calls it only after
 * ConversationActivePredicate has passed the event.
 */
final class ParticipantsExtractor implements g_2<ConversationEvent, com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation>> {

    private static final ParticipantsExtractor instance = new ParticipantsExtractor();

    private ParticipantsExtractor(){}

    public static g_2<ConversationEvent, com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation>> getInstance() {
        return instance;
    }

    @Override
    public com.c.a.f_2<com.drabenex.crackme.core.model.conversation.Conversation> apply(ConversationEvent event) throws Exception {
        return event.getConversationsSubject();
    }
}
