/*
 * Stateless shared function that maps a conversation event to its conversation id.
 * UserNameProvider uses it to turn removed-conversation events into id strings.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class NameMapper implements io.reactivex.functions.Function {

    private static final NameMapper INSTANCE = new NameMapper();

    private NameMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object event) {
        return ((ConversationEvent) event).getConversationId();
    }
}
