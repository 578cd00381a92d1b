package com.drabenex.pictionary.data.time;

/**
 * Finds the logged user: its id, and whether a session is logged in.
 */
public interface TimeProvider {

    long getUserId();

    boolean isLoggedIn();
}
