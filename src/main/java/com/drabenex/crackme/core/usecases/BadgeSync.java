package com.drabenex.crackme.core.usecases;

import com.drabenex.crackme.core.infrastructure.cache.CacheClearer;
import com.drabenex.crackme.core.infrastructure.database.CacheClient;

/**
 * Forgets the logged-out user's chat data: the stored tables and the cached unread ids.
 */
public class BadgeSync {

    private final CacheClient cacheClient;
    private final CacheClearer cacheClearer;

    public BadgeSync(CacheClient cacheClient, CacheClearer cacheClearer) {
        this.cacheClient = cacheClient;
        this.cacheClearer = cacheClearer;
    }

    public void clear() {
        cacheClient.clear();
        cacheClearer.clear().blockingAwait();
    }
}
