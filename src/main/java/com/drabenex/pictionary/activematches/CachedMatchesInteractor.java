/*
 * Wraps another MatchesInteractor and reuses its active-match list for a set number of seconds,
 * while getMatch and removeMatch pass straight through. The list and its fetch time are static, so
 * every instance shares them, and ActiveMatchesCacheUpdater writes both after each successful real
 * fetch. clearCache only zeroes the time, which forces the next fetch through to the wrapped
 * interactor.
 */
package com.drabenex.pictionary.activematches;

import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class CachedMatchesInteractor implements MatchesInteractor {
    private static List<?> activeMatchesCache;
    /**
     * Starting at 0 makes the cache's age the whole epoch time, so the first fetch goes to the
     * wrapped interactor for any ordinary duration.
     */
    private static long lastFetchTime = 0L;
    public static final Companion Companion = new Companion();
    private final long cacheDurationSeconds;
    private final MatchesInteractor realInteractor;

    public CachedMatchesInteractor(long cacheDurationSeconds, MatchesInteractor realInteractor) {
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.realInteractor = realInteractor;
    }

    @Override
    public Single<GameMatchDto> getMatch(long matchId, String gameMode) {
        return this.realInteractor.getMatch(matchId, gameMode);
    }

    @Override
    public Completable removeMatch(long id) {
        // A removed match must not come back from the cache on the next fetch.
        return this.realInteractor.removeMatch(id).doOnComplete(this::clearCache);
    }

    @Override
    public void clearCache() {
        lastFetchTime = 0L;
    }

    @Override
    public Single<List<Object>> fetchActiveMatches() {
        if(isCacheValid()) {
            Single cached = Single.just(activeMatchesCache);
            return cached;
        } else {
            Single<List<Object>> activeMatches = this.realInteractor.fetchActiveMatches()
                    .doOnSuccess(ActiveMatchesCacheUpdater.instance);
            return activeMatches;
        }
    }

    private final boolean isCacheValid() {
        // Example: with 60 seconds the limit is 60000 ms, so a call 30000 ms after a fetch reuses
        // the list and a call 60000 ms after it fetches again.
        return System.currentTimeMillis() - lastFetchTime < this.cacheDurationSeconds * (long)1000;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void setActiveMatchesCache(List<?> matches) {
            activeMatchesCache = matches;
        }

        public final void setLastFetchTime(long time) {
            lastFetchTime = time;
        }
    }
}
