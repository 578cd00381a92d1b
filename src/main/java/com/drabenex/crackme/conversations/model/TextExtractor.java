package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.message.Message2;

/**
 * Stateless shared instance; returns the message status, which Conversation stores as status.
 */
final class TextExtractor implements com.annimon.stream.function.Function {

    private static final TextExtractor INSTANCE = new TextExtractor();

    private TextExtractor() {

    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object source) {
        return ((Message2) source).getStatus();
    }
}
