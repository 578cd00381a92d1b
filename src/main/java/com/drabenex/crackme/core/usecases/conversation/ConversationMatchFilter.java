/*
 * RxJava predicate that binds a conversation id to ConversationIdProvider.matchesConversation, so
 * that observeId can filter the event stream for that one id.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class ConversationMatchFilter implements io.reactivex.functions.Predicate {

    private final ConversationIdProvider provider;
    private final String conversationId;

    private ConversationMatchFilter(ConversationIdProvider provider, String conversationId) {
        this.provider = provider;
        this.conversationId = conversationId;
    }

    public static io.reactivex.functions.Predicate create(ConversationIdProvider provider, String conversationId) {
        return new ConversationMatchFilter(provider, conversationId);
    }

    @Override
    public boolean test(Object value) throws Exception {
        // A new instance is built on each observeId call, so each chain compares against the id it
        // was built with.
        return provider.matchesConversation((MessageEvent)value, conversationId);
    }
}
