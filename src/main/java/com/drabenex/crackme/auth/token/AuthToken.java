/*
 * Wraps one token string, set at construction; nothing in this class reads it back.
 */
package com.drabenex.crackme.auth.token;

public class AuthToken {

    private String token;

    public AuthToken(String token) {
        this.token = token;
    }

}
