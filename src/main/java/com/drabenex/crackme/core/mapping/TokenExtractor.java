/*
 * Stateless shared annimon stream function that maps a participant back to its contact, the
 * reverse of the wrapping done by ResultEntityMapper.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Participant;

final class TokenExtractor implements com.annimon.stream.function.Function {

    private static final TokenExtractor INSTANCE = new TokenExtractor();

    private TokenExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object participantObject) {
        return ((Participant) participantObject).getContact();
    }
}
