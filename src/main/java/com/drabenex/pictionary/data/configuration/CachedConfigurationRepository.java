/*
 * Wraps RetrofitConfigurationRepository with an in-memory FeatureConfiguration that is refreshed
 * once it is older than two minutes. find blocks for the first real value, then answers from the
 * cache and refreshes in the background once the cached copy passes the age limit. invalidate
 * forces that refresh on the next find. The two volatile fields are written on the io scheduler
 * and read by callers on other threads.
 */
package com.drabenex.pictionary.data.configuration;

import com.drabenex.pictionary.data.configuration.retrofit.RetrofitConfigurationRepository;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.configuration.service.ConfigurationService;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public final class CachedConfigurationRepository implements ConfigurationService {

    private final RetrofitConfigurationRepository repository;
    private volatile long lastFetchTime;
    private volatile FeatureConfiguration cachedValue;

    public CachedConfigurationRepository(RetrofitConfigurationRepository configurationRepository) {
        Intrinsics.checkParameterIsNotNull(configurationRepository, "configurationRepository");

        repository = configurationRepository;
        cachedValue = FeatureConfiguration.FACTORY.createDefault();
    }

    @Override
    public Single<FeatureConfiguration> find(long userId) {
        // While only the default value is cached, block until a real configuration arrives
        if (cachedValue.isDefaultEnabled()) {
            cachedValue = repository.find(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
            lastFetchTime = System.currentTimeMillis();

            return Single.just(cachedValue);
        }

        // An expired cache still returns the old value on this call, because refreshCache only
        // starts an asynchronous request; its result is seen by a later call.
        if (isCacheExpired()) {
            refreshCache(userId);
        }

        return Single.just(cachedValue);
    }

    public final void invalidate() {
        // Setting 0 makes getCacheAge equal the current time in milliseconds, far above the 120000
        // ms limit, so the next find refreshes.
        lastFetchTime = 0;
    }

    private boolean isCacheExpired() {
        // Two minutes is 120000 ms; an age of 120001 ms or more counts as expired.
        long invalidationTime = TimeUnit.MINUTES.toMillis(2L);
        return getCacheAge() > invalidationTime;
    }

    private long getCacheAge() {
        return System.currentTimeMillis() - lastFetchTime;
    }

    private void refreshCache(long userId) {
        repository.find(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
            configuration -> {
                // Errors never reach this handler, because the repository's fallback turns them
                // into a default configuration first; lastFetchTime moves only when a value
                // arrives, so calls made before then each start another request.
                lastFetchTime = System.currentTimeMillis();
                cachedValue = configuration;
            },
            IgnoreErrorConsumer.instance
        );
    }
}
