/*
 * Reducer for the conversation-building stream. Each call adds one participant to the builder and
 * returns what addParticipant returns, and reduce passes that result into the next call as the
 * accumulator.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.Participant;

final class ConversationCombiner implements io.reactivex.functions.BiFunction {
    private static final ConversationCombiner instance = new ConversationCombiner();

    private ConversationCombiner() {
    }

    public static io.reactivex.functions.BiFunction getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object builder, Object participant) throws Exception {
        return ((ConversationBuilder) builder).addParticipant((Participant) participant);
    }
}
