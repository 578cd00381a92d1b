/*
 * Emits conversation ids for one conversation: observeId keeps isMessageRemoved events whose
 * conversation extra equals the requested id and maps each of them to getConversationId.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

public class ConversationIdProvider {

    private final io.reactivex.Observable<MessageEvent> source;

    public ConversationIdProvider(io.reactivex.Observable<MessageEvent> source) {
        this.source = source;
    }

    public io.reactivex.Observable<String> observeId(String conversationId) {
        return source
                .filter(ActiveConversationFilter.getInstance())
                .filter(ConversationMatchFilter.create(this, conversationId))
                .map(ConversationIdMapper.getInstance());
    }

    final boolean matchesConversation(MessageEvent event, String conversationId) {
        // An event without the extra maps to false. For example, extra "abc" with conversationId
        // "abc" gives true, and "abd" gives false.
        return (Boolean) event.getExtra("CONVERSATION_ID_EXTRA_KEY")
                .map(StringEqualsFunction.create(conversationId))
                .orElse(false);
    }
}
