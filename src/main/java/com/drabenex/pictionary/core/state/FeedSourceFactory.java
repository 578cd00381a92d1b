package com.drabenex.pictionary.core.state;

import com.drabenex.pictionary.core.feed.config.FeedConfig;
import com.drabenex.pictionary.core.feed.config.FeedPreferences;
import com.drabenex.pictionary.ui.limited_time_offer.TimeProvider;

/**
 * Handed to the feed presenter with its settings and stores; nothing in this version calls it
 * further (the page's FeedSource comes from FeedFragment.createFeedSource).
 */
public class FeedSourceFactory {

    public FeedSourceFactory(FeedPreferences preferences, FeedConfig config, FeedStateStore stateStore,
                             FeedCacheStore cacheStore, TimeProvider clock) {
    }
}
