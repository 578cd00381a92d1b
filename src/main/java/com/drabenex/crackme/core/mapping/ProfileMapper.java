/*
 * Stateless shared function that maps a conversation event to getConversationsSubject. The result
 * is an Optional that AccountStateProvider then filters for presence and unwraps.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class ProfileMapper implements io.reactivex.functions.Function {

    private static final ProfileMapper INSTANCE = new ProfileMapper();

    private ProfileMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object argument) {
        return ((ConversationEvent) argument).getConversationsSubject();
    }
}
