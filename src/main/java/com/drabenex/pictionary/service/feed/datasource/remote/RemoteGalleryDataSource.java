/*
 * Remote source for one user's gallery. It uses the same full, newer and older requests as the
 * regular feed, but sends currentUserId as the last getFeed argument of each one.
 */
package com.drabenex.pictionary.service.feed.datasource.remote;

import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.service.GameService;

import io.reactivex.Single;

public class RemoteGalleryDataSource extends BaseRemoteFeedDataSource {

    private final Long currentUserId;

    /**
     * userId becomes the base class's request user. currentUserId is kept only to be forwarded. In
     * the shown code, FeedFragment passes the same id for both.
     */
    public RemoteGalleryDataSource(GameService gameService, Long userId, Long currentUserId) {
        super(gameService, userId);
        this.currentUserId = currentUserId;
    }

    @Override
    public Single<Feed> getStories() {
        return getAllStories(currentUserId);
    }

    @Override
    public Single<Feed> getNewerStories() {
        return getRangedNewerStories(currentUserId);
    }

    @Override
    public Single<Feed> getOlderStories() {
        return getRangedOlderStories(currentUserId);
    }
}
