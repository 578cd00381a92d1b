package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

public class ConversationIdProvider {

    private final io.b.o<MessageEvent> source;

    public ConversationIdProvider(io.b.o<MessageEvent> source) {
        this.source = source;
    }

    /**
     * ActiveConversationFilter tests isMessageRemoved, ConversationMatchFilter checks the id
     * extra, and ConversationIdMapper yields the conversation id.
     */
    public io.b.o<String> observeId(String conversationId) {
        return source
                .a(ActiveConversationFilter.getInstance())
                .a(ConversationMatchFilter.create(this, conversationId))
                .f(ConversationIdMapper.getInstance());
    }

    /**
     * The CONVERSATION_ID_EXTRA_KEY extra must be a String, or the cast in StringEqualsFunction
     * throws.
     */
    final boolean matchesConversation(MessageEvent event, String conversationId) {
        return (Boolean) event.getExtra("CONVERSATION_ID_EXTRA_KEY")
                .a(StringEqualsFunction.create(conversationId))
                .c(false);
    }
}
