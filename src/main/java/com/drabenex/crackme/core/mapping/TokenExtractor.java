package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Participant;

final class TokenExtractor implements com.c.a.a.e_2 {

    private static final TokenExtractor INSTANCE = new TokenExtractor();

    private TokenExtractor() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object participantObject) {
        return ((Participant) participantObject).getContact();
    }
}
