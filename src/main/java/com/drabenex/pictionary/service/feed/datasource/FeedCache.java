/*
 * Contract for a feed cache: report whether it is still fresh, replace its contents with a feed,
 * and discard them.
 */
package com.drabenex.pictionary.service.feed.datasource;

import com.drabenex.pictionary.core.feed.Feed;

public interface FeedCache {
    boolean isValid();

    void update(Feed feed);

    void invalidate();
}
