package com.drabenex.pictionary.core.feed.action;

import com.drabenex.pictionary.core.feed.config.FeedActivityHelper;
import com.drabenex.pictionary.core.feed.config.FeedConfig;
import com.drabenex.pictionary.core.feed.config.FeedPreferences;
import com.drabenex.pictionary.ui.limited_time_offer.TimeProvider;

/**
 * Handed to the feed presenter with its settings; nothing in this version calls it further.
 */
public class FeedStoryFetcher {

    public FeedStoryFetcher(FeedPreferences preferences, FeedActivityHelper activityHelper, FeedConfig config, TimeProvider clock) {
    }
}
