/*
 * Stateless BiFunction that adds a participant to a conversation builder through withParticipant
 * and returns that call's result. The first argument must be a ConversationBuilder and the second
 * a Participant, or the casts throw.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.Participant;

final class CombineFunction implements io.reactivex.functions.BiFunction {

    private static final CombineFunction INSTANCE = new CombineFunction();

    private CombineFunction() {
    }

    public static io.reactivex.functions.BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationBuilderObject, Object participantObject) throws Exception {
        return ((ConversationBuilder) conversationBuilderObject).withParticipant((Participant) participantObject);
    }
}
