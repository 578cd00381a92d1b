/*
 * Stateless shared annimon stream predicate that passes a contact only when
 * SessionConfig.isCurrentUser reports it as the current user. Every other contact is rejected.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;

final class ValidResultPredicate implements com.annimon.stream.function.Predicate {

    private static final ValidResultPredicate INSTANCE = new ValidResultPredicate();

    private ValidResultPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object contactObject) {
        return SessionConfig.isCurrentUser((Contact) contactObject);
    }
}
