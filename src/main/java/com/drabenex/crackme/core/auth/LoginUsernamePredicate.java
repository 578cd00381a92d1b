/*
 * Passes a contact only when its id equals the username given to of, so LoginUseCase can pick one
 * login's answer out of the shared result subject.
 */
package com.drabenex.crackme.core.auth;

import com.drabenex.crackme.core.contact.Contact;

import io.reactivex.functions.Predicate;

final class LoginUsernamePredicate implements Predicate {

    private final String expectedUser;

    private LoginUsernamePredicate(String username) {
        this.expectedUser = username;
    }

    public static Predicate of(String username) {
        return new LoginUsernamePredicate(username);
    }

    @Override
    public boolean test(Object argument) throws Exception {
        return expectedUser.equals(((Contact) argument).getId());
    }
}
