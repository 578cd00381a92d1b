package com.drabenex.pictionary.core.feed.datasource;

import com.drabenex.pictionary.core.feed.Feed;

import io.reactivex.Single;

/**
 * Where feed pages come from: the whole feed, then pages newer or older than the last one.
 */
public interface FeedRemoteDataSource {

    Single<Feed> getStories();

    Single<Feed> getNewerStories();

    Single<Feed> getOlderStories();
}
