package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.message.Message2;

/**
 * Stateless shared instance; returns the message status, which Conversation stores as status.
 */
final class TextExtractor implements com.c.a.a.e_2 {

    private static final TextExtractor INSTANCE = new TextExtractor();

    private TextExtractor() {

    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object source) {
        return ((Message2) source).getStatus();
    }
}
