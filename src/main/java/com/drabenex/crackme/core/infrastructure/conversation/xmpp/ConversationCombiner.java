package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.Participant;

/**
 * Folding step of buildConversation; returns what addParticipant returns, and ResultExtractor
 * casts that back to ConversationBuilder.
 */
final class ConversationCombiner implements io.b.d.b_2 {
    private static final ConversationCombiner instance = new ConversationCombiner();

    private ConversationCombiner() {
    }

    public static io.b.d.b_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object builder, Object participant) {
        return ((ConversationBuilder) builder).addParticipant((Participant) participant);
    }
}
