package com.drabenex.pictionary.data.time;

/**
 * The user id and expiry are separate queries.
 */
public interface TimeProvider {

    long getUserId();

    boolean isExpired();
}
