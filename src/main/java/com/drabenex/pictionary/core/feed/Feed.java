package com.drabenex.pictionary.core.feed;

import java.util.List;

/**
 * One page of feed stories with the range it spans.
 */
public class Feed {

    private final FeedRange range;
    private final List<Story> stories;

    public Feed(FeedRange range, List<Story> stories) {
        this.range = range;
        this.stories = stories;
    }

    public List<Story> getStories() {
        return stories;
    }

    public long getHead() {
        return range.getHead();
    }

    public long getTail() {
        return range.getTail();
    }
}
