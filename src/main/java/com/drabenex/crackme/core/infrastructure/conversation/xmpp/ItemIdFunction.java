package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.Participant;

/**
 * Maps a participant to its contact id; these ids form the users list of create requests.
 */
final class ItemIdFunction implements com.c.a.a.e_2 {
    private static final ItemIdFunction instance = new ItemIdFunction();

    private ItemIdFunction() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object participant) {
        return ((Participant) participant).getContactId();
    }
}
