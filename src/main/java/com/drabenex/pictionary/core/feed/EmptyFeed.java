package com.drabenex.pictionary.core.feed;

import java.util.ArrayList;

/**
 * A feed with no stories and the range 0, 0 that a full load starts from.
 */
public class EmptyFeed extends Feed {

    public EmptyFeed() {
        super(new FeedRange(0, 0), new ArrayList<>());
    }
}
