/*
 * Remote source for the regular feed. Each FeedRemoteDataSource call maps to the base class's
 * full, newer or older request with a null last argument, so the base class keeps the paging
 * range.
 */
package com.drabenex.pictionary.service.feed.datasource.remote;

import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.service.GameService;

import io.reactivex.Single;

public class RemoteFeedDataSource extends BaseRemoteFeedDataSource {

    public RemoteFeedDataSource(GameService gameService, long userId) {
        super(gameService, userId);
    }

    @Override
    public Single<Feed> getStories() {
        return getAllStories(null);
    }

    @Override
    public Single<Feed> getNewerStories() {
        return getRangedNewerStories(null);
    }

    @Override
    public Single<Feed> getOlderStories() {
        return getRangedOlderStories(null);
    }
}
