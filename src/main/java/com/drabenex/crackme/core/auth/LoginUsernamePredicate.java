package com.drabenex.crackme.core.auth;

import com.drabenex.crackme.core.contact.Contact;

import io.b.d.i_2;

final class LoginUsernamePredicate implements i_2 {

    private final String expectedUser;

    private LoginUsernamePredicate(String username) {
        this.expectedUser = username;
    }

    public static i_2 of(String username) {
        return new LoginUsernamePredicate(username);
    }

    @Override
    public boolean a(Object argument) throws Exception {
        return expectedUser.equals(((Contact) argument).getId());
    }
}
