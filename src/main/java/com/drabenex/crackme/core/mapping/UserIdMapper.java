/*
 * Stateless shared function that maps a conversation to its unread count. ResultCountProvider uses
 * it so that a conversation lookup yields a number.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Conversation;

final class UserIdMapper implements io.reactivex.functions.Function {

    private static final UserIdMapper INSTANCE = new UserIdMapper();

    private UserIdMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object conversationObject) {
        return ((Conversation) conversationObject).getUnreadCount();
    }
}
