package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.Participant;

final class ResultEntityMapper implements io.b.d.g_2 {

    private static final ResultEntityMapper INSTANCE = new ResultEntityMapper();

    private ResultEntityMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object contactObject) {
        return Participant.of((Contact) contactObject);
    }
}
