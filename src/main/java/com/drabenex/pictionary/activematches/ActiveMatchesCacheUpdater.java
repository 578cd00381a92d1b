/*
 * Stores a freshly fetched active-match list in CachedMatchesInteractor's shared static cache,
 * stamping the current time so later fetches can reuse the list until the cache duration lapses.
 */
package com.drabenex.pictionary.activematches;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ActiveMatchesCacheUpdater implements Consumer<List<?>> {
    public static final ActiveMatchesCacheUpdater instance;

    @Override
    public final void accept(List<?> matches) {
        CachedMatchesInteractor.Companion.setLastFetchTime(System.currentTimeMillis());
        CachedMatchesInteractor.Companion.setActiveMatchesCache(matches);
    }

    static {
        instance = new ActiveMatchesCacheUpdater();
    }

    ActiveMatchesCacheUpdater() {
    }
}
