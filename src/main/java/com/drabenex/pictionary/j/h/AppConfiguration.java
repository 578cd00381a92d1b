package com.drabenex.pictionary.j.h;

import com.drabenex.pictionary.reward.FeedConfig;

/**
 * Settings the application keeps on the device (service/settings stores them as JSON): for now only
 * the feed part, i.e. how long the loaded feed stays valid before it is requested again.
 */
public class AppConfiguration {

    /** Feed cache time used until a configuration has been saved. */
    private static final long DEFAULT_FEED_TTL_SECONDS = 60;

    private final FeedConfig feedConfiguration;

    public AppConfiguration(FeedConfig feedConfiguration) {
        this.feedConfiguration = feedConfiguration;
    }

    /** The default configuration. */
    public static AppConfiguration createDefault() {
        return new AppConfiguration(new FeedConfig(DEFAULT_FEED_TTL_SECONDS, true));
    }

    public long getFeedCacheTimeMillis() {
        return feedConfiguration.getTtl() * 1000;
    }
}
