package com.drabenex.pictionary.reward;

import com.google.a.a.d_2;

public class FeedConfig {
    private boolean enabled;
    private long ttl;

    public FeedConfig(long ttl, boolean enabled) {
        // Requires ttl greater than 0; enabled is not checked.
        d_2.a(ttl > 0, "TTL de Feed no puede ser igual o menor a 0");
        this.ttl = ttl;
        this.enabled = enabled;
    }
}
