package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.util.IdGenerator;

/**
 * Passes only messages whose body is non-empty according to StringUtils.isEmpty.
 */
final class NonBlankFilter implements com.annimon.stream.function.Predicate {

    private static final NonBlankFilter INSTANCE = new NonBlankFilter();

    private NonBlankFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object source) {
        // The argument must be a Message2; any other type throws on the cast.
        String body = ((Message2) source).getBody();
        return !IdGenerator.isNullOrEmpty(body);
    }
}
