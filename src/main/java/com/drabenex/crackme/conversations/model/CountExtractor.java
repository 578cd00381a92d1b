package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.message.Message2;

/**
 * Stateless shared instance; returns the message body used as the row's subtitle text.
 */
final class CountExtractor implements com.annimon.stream.function.Function {

    private static final CountExtractor INSTANCE = new CountExtractor();

    private CountExtractor() {

    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object source) {
        return ((Message2) source).getBody();
    }
}
