package com.drabenex.pictionary.service.feed.datasource.remote;

import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.service.GameService;

import io.b.u;

/**
 * Plain feed for userId: every request passes null as the final getFeed argument.
 */
public class RemoteFeedDataSource extends BaseRemoteFeedDataSource {

    public RemoteFeedDataSource(GameService gameService, long userId) {
        super(gameService, userId);
    }

    @Override
    public u<Feed> getStories() {
        return getAllStories(null);
    }

    @Override
    public u<Feed> getNewerStories() {
        return getRangedNewerStories(null);
    }

    @Override
    public u<Feed> getOlderStories() {
        return getRangedOlderStories(null);
    }
}
