/*
 * Subscription callback behind CacheClearer.clear(): each subscribe reads the clearer's
 * package-visible cache field and clears it before completing, so nothing is cleared until the
 * Completable is subscribed.
 */
package com.drabenex.crackme.core.infrastructure.cache;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class ClearOnSubscribe implements CompletableOnSubscribe {
    private final CacheClearer clearer;

    private ClearOnSubscribe(CacheClearer clearer) {
        this.clearer = clearer;
    }

    public static CompletableOnSubscribe create(CacheClearer clearer) {
        return new ClearOnSubscribe(clearer);
    }

    /**
     * Clears the stored user ids, then completes.
     */
    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        clearer.cache.clearUserIds();
        emitter.onComplete();
    }
}
