package com.drabenex.tools.bugcatcher;

/**
 * The issue tracker refused the session cookie: log in again.
 */
public class SessionExpiredException extends Exception {

    private static final long serialVersionUID = 1L;

    public SessionExpiredException() {
        super("Jira session expired");
    }
}
