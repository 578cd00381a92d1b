package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.message.Message2;

/**
 * Stateless shared instance; returns the message type, which Conversation stores as text.
 */
final class NameExtractor implements com.annimon.stream.function.Function {

    private static final NameExtractor INSTANCE = new NameExtractor();

    private NameExtractor() {

    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object source) {
        return ((Message2) source).getType();
    }
}
