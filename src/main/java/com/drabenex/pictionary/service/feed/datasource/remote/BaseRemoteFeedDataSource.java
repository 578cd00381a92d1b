/*
 * Wraps a GameService feed call for one user and keeps a head/tail range that later page requests
 * send. A full load always asks for range (0, 0) going "backward", and on success replaces the
 * stored range with the feed's head and tail. Newer and older pages send the whole stored range,
 * with "forward" or "backward", and on success move only one end of it. Subclasses supply the last
 * getFeed argument. Any failed request leaves the range as it was.
 */
package com.drabenex.pictionary.service.feed.datasource.remote;

import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.core.feed.FeedRange;
import com.drabenex.pictionary.core.feed.datasource.FeedRemoteDataSource;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.feed.FeedDto;

import io.reactivex.Single;

/**
 * Keeps the range of the feed received so far, so paging requests start from its newest and
 * oldest ends.
 */
public abstract class BaseRemoteFeedDataSource implements FeedRemoteDataSource {

    private final GameService gameService;
    private final long userId;

    /**
     * Starts as (0, 0). A page asked for before any full load succeeds therefore sends the same
     * range as a full load, but with its own direction.
     */
    private FeedRange lastFeedRange;

    public BaseRemoteFeedDataSource(GameService gameService, long userId) {
        this.gameService = gameService;
        this.userId = userId;
        this.lastFeedRange = new FeedRange(0L, 0L);
    }

    protected Single<Feed> getAllStories(Long time) {
        return gameService.getFeed(userId, 0L, 0L, "backward", time)
                .map(FeedDto::toModel)
                .doOnSuccess(this::syncLastFeedRange);
    }

    /**
     * Replaces the stored range after a full load; paged responses extend only the end they paged.
     */
    private void syncLastFeedRange(Feed feed) {
        this.lastFeedRange = new FeedRange(feed.getHead(), feed.getTail());
    }

    /**
     * Example: after a full load the range is (H, T). A "forward" page whose feed has head H2
     * makes it (H2, T). A "backward" page whose feed has tail T2 makes it (H, T2). Any direction
     * other than "forward" counts as backward.
     */
    private void extendLastFeedRange(Feed feed, String direction) {
        if ("forward".equals(direction)) {
            this.lastFeedRange = new FeedRange(feed.getHead(), this.lastFeedRange.getTail());
        } else {
            this.lastFeedRange = new FeedRange(this.lastFeedRange.getHead(), feed.getTail());
        }
    }

    protected Single<Feed> getRangedOlderStories(Long time) {
        // The range is read when the Single is built, not when it is subscribed. A request built
        // before an earlier one succeeds sends the older range.
        return getStoriesForRange(this.lastFeedRange.getHead(), this.lastFeedRange.getTail(), "backward", time);
    }

    protected Single<Feed> getRangedNewerStories(Long time) {
        return getStoriesForRange(this.lastFeedRange.getHead(), this.lastFeedRange.getTail(), "forward", time);
    }

    private Single<Feed> getStoriesForRange(long from, long to, String direction, Long time) {
        // The direction is captured for doOnSuccess, so the end that is extended always matches
        // the direction that was requested.
        return gameService.getFeed(userId, from, to, direction, time)
                .map(FeedDto::toModel)
                .doOnSuccess(feed -> extendLastFeedRange(feed, direction));
    }
}
