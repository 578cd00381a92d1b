package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.Participant;

final class CombineFunction implements io.b.d.b_2 {

    private static final CombineFunction INSTANCE = new CombineFunction();

    private CombineFunction() {
    }

    public static io.b.d.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object conversationBuilderObject, Object participantObject) {
        return ((ConversationBuilder) conversationBuilderObject).withParticipant((Participant) participantObject);
    }
}
