package com.drabenex.pictionary.core.state;

import android.content.Context;

/**
 * Handed to FeedSourceFactory; nothing in this version calls it further.
 */
public class FeedStateStore {

    public FeedStateStore(Context context) {
    }
}
