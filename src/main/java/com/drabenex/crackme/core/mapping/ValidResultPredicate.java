package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;

final class ValidResultPredicate implements com.c.a.a.g_2 {

    private static final ValidResultPredicate INSTANCE = new ValidResultPredicate();

    private ValidResultPredicate() {
    }

    public static com.c.a.a.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object contactObject) {
        return SessionConfig.isCurrentUser((Contact) contactObject);
    }
}
