package com.drabenex.pictionary.data.time;

/**
 * Remaining time and expiry are separate queries; this interface fixes no units.
 */
public interface TimeProvider {

    long getRemainingTime();

    boolean isExpired();
}
