package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.message.Message2;

/**
 * Stateless, so a single shared instance serves all callers.
 */
final class FlagExtractor implements com.annimon.stream.function.Function {

    private static final FlagExtractor INSTANCE = new FlagExtractor();

    private FlagExtractor() {

    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object source) {
        // The session user id is read on every call, so the result follows whoever is signed in at
        // that moment.
        return ((Message2) source).isFromSender(SessionConfig.getUserId());
    }
}
