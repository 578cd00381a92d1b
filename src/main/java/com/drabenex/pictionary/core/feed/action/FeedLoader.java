package com.drabenex.pictionary.core.feed.action;

import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.core.feed.datasource.FeedRemoteDataSource;
import com.drabenex.pictionary.dependencies.FeedStringProvider;

import io.reactivex.Single;

/**
 * Loads the whole feed.
 */
public class FeedLoader {

    private final FeedRemoteDataSource dataSource;

    public FeedLoader(FeedRemoteDataSource dataSource, FeedStringProvider stringProvider) {
        this.dataSource = dataSource;
    }

    public Single<Feed> load() {
        return dataSource.getStories();
    }
}
