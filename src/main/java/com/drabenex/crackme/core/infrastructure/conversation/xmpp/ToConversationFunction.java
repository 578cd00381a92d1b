/*
 * Wraps a looked-up Contact as a Participant via Participant.of. In buildConversation it sits
 * between ConversationLookup and the reduce that adds each participant with ConversationCombiner.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.Participant;

final class ToConversationFunction implements io.reactivex.functions.Function {
    private static final ToConversationFunction instance = new ToConversationFunction();

    private ToConversationFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object contact) {
        return Participant.of((Contact) contact);
    }
}
