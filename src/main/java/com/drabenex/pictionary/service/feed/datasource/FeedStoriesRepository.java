/*
 * Wraps a remote feed source with an in-memory cached feed and one in-flight request flag.
 * getStories serves the cached feed while it is fresh and otherwise fetches the whole feed and
 * stores it. getNewerStories and getOlderStories fetch a page and merge it at the front or back of
 * the cached list. All three share isDoingARequest, so while one request is pending a paging call
 * gets a Single that never emits. Freshness is measured on the elapsed-realtime clock against a
 * duration read from the application settings.
 */
package com.drabenex.pictionary.service.feed.datasource;

import android.os.SystemClock;

import com.drabenex.pictionary.core.feed.EmptyFeed;
import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.core.feed.FeedRange;
import com.drabenex.pictionary.core.feed.Story;
import com.drabenex.pictionary.core.feed.datasource.FeedRemoteDataSource;
import com.drabenex.pictionary.service.settings.datasource.ApplicationSettingsDataSource;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FeedStoriesRepository implements FeedRemoteDataSource, FeedCache {

    private final FeedRemoteDataSource remoteFeedDataSource;
    /**
     * Set when a request Single is created and cleared in doFinally, so each returned request must
     * be subscribed to completion or disposal.
     */
    private AtomicBoolean isDoingARequest = new AtomicBoolean(false);
    private Feed cachedFeed = new EmptyFeed();
    /**
     * Zero means the cache was never filled or was invalidated; isValid treats it as stale.
     */
    private long lastTimeCacheUpdatedMillis = 0;
    private final ApplicationSettingsDataSource applicationSettingsDataSource;

    public FeedStoriesRepository(FeedRemoteDataSource remoteFeedDataSource, ApplicationSettingsDataSource applicationSettingsDataSource) {
        this.remoteFeedDataSource = remoteFeedDataSource;
        this.applicationSettingsDataSource = applicationSettingsDataSource;
    }

    @Override
    public Single<Feed> getStories() {
        if (shouldRequestAllStories()) {
            isDoingARequest.set(true);
            // A full fetch replaces the whole cache and restarts the validity timer.
            return remoteFeedDataSource.getStories().doFinally(() -> isDoingARequest.set(false)).doOnSuccess(this::update);
        } else
            return Single.just(cachedFeed);
    }

    @Override
    public Single<Feed> getNewerStories() {
        if (!isDoingARequest.get()) {
            isDoingARequest.set(true);
            return remoteFeedDataSource.getNewerStories().doOnSuccess(this::updateCacheWithNewerStories).doFinally(() -> isDoingARequest.set(false));
        } else
            return Single.never();
    }

    @Override
    public Single<Feed> getOlderStories() {
        if (!isDoingARequest.get()) {
            isDoingARequest.set(true);
            return remoteFeedDataSource.getOlderStories().doOnSuccess(this::updateCacheWithOlderStories).doFinally(() -> isDoingARequest.set(false));
        } else
            return Single.never();
    }

    private boolean shouldRequestAllStories() {
        return !isDoingARequest.get() && !isValid();
    }

    // The cache stays valid for the duration given by the application configuration
    @Override
    public boolean isValid() {
        // The configuration is loaded on every check; with a 60000 ms cache time and an update at
        // elapsed 10000, the cache is valid up to 69999.
        return lastTimeCacheUpdatedMillis != 0
                && SystemClock.elapsedRealtime() - lastTimeCacheUpdatedMillis < applicationSettingsDataSource.loadConfiguration().getFeedCacheTimeMillis();
    }

    @Override
    public void update(Feed feed) {
        lastTimeCacheUpdatedMillis = SystemClock.elapsedRealtime();
        cachedFeed = feed;
    }

    private void updateCacheWithNewerStories(Feed newerStories) {
        List<Story> newerStoriesList = new ArrayList<>();
        newerStoriesList.addAll(newerStories.getStories());
        newerStoriesList.addAll(cachedFeed.getStories());
        // Newer items go first, for example cached [c1, c2] plus newer [n1] gives [n1, c1, c2].
        // The page's head and tail replace the cached range, and the timer is not restarted.
        cachedFeed = new Feed(new FeedRange(newerStories.getHead(), newerStories.getTail()), newerStoriesList);
    }

    private void updateCacheWithOlderStories(Feed olderStories) {
        List<Story> olderStoriesList = new ArrayList<>();
        olderStoriesList.addAll(cachedFeed.getStories());
        olderStoriesList.addAll(olderStories.getStories());
        // Older items are appended after the cached ones, and the cached range becomes the older
        // page's range.
        cachedFeed = new Feed(new FeedRange(olderStories.getHead(), olderStories.getTail()), olderStoriesList);
    }

    @Override
    public void invalidate() {
        // With a zero timestamp, the next getStories fetches again unless a request is still in
        // flight.
        cachedFeed = new EmptyFeed();
        lastTimeCacheUpdatedMillis = 0;
    }
}
