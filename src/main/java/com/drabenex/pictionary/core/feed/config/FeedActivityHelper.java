package com.drabenex.pictionary.core.feed.config;

import android.app.Activity;

/**
 * Handed to FeedStoryFetcher; nothing in this version calls it further.
 */
public class FeedActivityHelper {

    public FeedActivityHelper(Activity activity) {
    }
}
