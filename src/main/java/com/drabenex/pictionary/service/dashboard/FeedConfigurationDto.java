/*
 * Feed settings response mapped to `FeedConfig`; missing keys keep Java's primitive defaults, so
 * `{}` gives a ttl of 0 seconds and a disabled feed.
 */
package com.drabenex.pictionary.service.dashboard;

import com.drabenex.pictionary.reward.FeedConfig;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class FeedConfigurationDto implements ModelMapper<FeedConfig> {

    @SerializedName("ttl_in_seconds")
    private long ttlInSeconds;

    @SerializedName("enabled")
    private boolean isFeedEnabled;

    @Override
    public FeedConfig toModel() {
        return new FeedConfig(ttlInSeconds, isFeedEnabled);
    }
}
