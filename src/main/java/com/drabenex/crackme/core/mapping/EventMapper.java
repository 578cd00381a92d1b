/*
 * RxJava Function that passes each conversation to the held ConversationSyncer's syncConversation
 * and emits its result. A stream of conversations thus becomes a stream of whatever that sync call
 * returns.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.chat.sync.ConversationSyncer;

final class EventMapper implements io.reactivex.functions.Function {

    private final ConversationSyncer sessionMapper;

    private EventMapper(ConversationSyncer sessionMapper) {
        this.sessionMapper = sessionMapper;
    }

    public static io.reactivex.functions.Function of(ConversationSyncer sessionMapper) {
        return new EventMapper(sessionMapper);
    }

    @Override
    public Object apply(Object conversation) {
        return sessionMapper.syncConversation((Conversation) conversation);
    }
}
