package com.drabenex.pictionary.core.feed.action;

import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.core.feed.datasource.FeedRemoteDataSource;
import com.drabenex.pictionary.dependencies.FeedStringProvider;

import io.reactivex.Single;

/**
 * Fetches the stories newer than the feed shown.
 */
public class FeedRefresher {

    private final FeedRemoteDataSource dataSource;

    public FeedRefresher(FeedRemoteDataSource dataSource, FeedStringProvider stringProvider) {
        this.dataSource = dataSource;
    }

    public Single<Feed> refresh() {
        return dataSource.getNewerStories();
    }
}
