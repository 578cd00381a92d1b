package com.drabenex.pictionary.core.feed.action;

import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.core.feed.datasource.FeedRemoteDataSource;
import com.drabenex.pictionary.dependencies.FeedStringProvider;

import io.reactivex.Single;

/**
 * Fetches the stories older than the feed shown.
 */
public class FeedPager {

    private final FeedRemoteDataSource dataSource;

    public FeedPager(FeedRemoteDataSource dataSource, FeedStringProvider stringProvider) {
        this.dataSource = dataSource;
    }

    public Single<Feed> nextPage() {
        return dataSource.getOlderStories();
    }
}
