/*
 * Holds a feed time-to-live and an enabled flag. The constructor rejects a ttl of 0 or below with
 * IllegalArgumentException, so getTtl always returns a positive value.
 */
package com.drabenex.pictionary.reward;

import com.google.common.base.Preconditions;

public class FeedConfig {
    private boolean enabled;
    private long ttl;

    public FeedConfig(long ttl, boolean enabled) {
        Preconditions.checkArgument(ttl > 0, "TTL de Feed no puede ser igual o menor a 0");
        this.ttl = ttl;
        this.enabled = enabled;
    }

    public long getTtl() {
        return ttl;
    }
}
