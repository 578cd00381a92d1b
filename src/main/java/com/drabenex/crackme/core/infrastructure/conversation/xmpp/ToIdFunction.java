/*
 * Turns a built Conversation into a new-conversation ConversationEvent. start applies it to each
 * conversation from the response pipeline before the event reaches the conversationRequests
 * subject.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationEvent;

final class ToIdFunction implements io.reactivex.functions.Function {
    private static final ToIdFunction instance = new ToIdFunction();

    private ToIdFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object conversation) {
        return ConversationEvent.newConversation((Conversation) conversation);
    }
}
