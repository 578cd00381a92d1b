package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.message.Message2;

/**
 * Stateless shared instance; returns the message sort time used to order conversations.
 */
final class DateExtractor implements com.annimon.stream.function.Function {

    private static final DateExtractor INSTANCE = new DateExtractor();

    private DateExtractor() {

    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object source) {
        return ((Message2) source).getSortTime();
    }
}
