package com.drabenex.analytics;

import com.drabenex.tracking.Attributes;

/**
 * Property bag of one tracked event: the tracking Attributes under the put names the game calls.
 */
public class EventProperties extends Attributes {

    public void put(String key, long value) {
        putLong(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void put(String key, String value) {
        putString(key, value);
    }
}
