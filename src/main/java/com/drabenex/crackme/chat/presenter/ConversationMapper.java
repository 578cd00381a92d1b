/*
 * Converts each Message2 in a stream into a ChatMessage by calling ChatMessage.fromDto, through
 * one shared instance that holds no state.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.core.message.Message2;

final class ConversationMapper implements com.annimon.stream.function.Function {

    private static final ConversationMapper instance = new ConversationMapper();

    private ConversationMapper() {

    }

    public static com.annimon.stream.function.Function instance() {
        return instance;
    }

    @Override
    public Object apply(final Object message) {
        // Anything that is not a Message2 throws ClassCastException before fromDto runs.
        return ChatMessage.fromDto((Message2) message);
    }
}
