package com.drabenex.pictionary.data.configuration;

import com.drabenex.pictionary.data.configuration.retrofit.RetrofitConfigurationRepository;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.domain.config.repository.ConfigurationRepository;

import f.c.b.j_2;

import io.b.u;

import java.util.concurrent.TimeUnit;

/**
 * Serves one cached FeatureConfiguration, refreshed at most every two minutes.
 */
public final class CachedConfigurationRepository implements ConfigurationRepository {

    private final RetrofitConfigurationRepository repository;
    private long lastFetchTime;
    private FeatureConfiguration cachedValue;

    public CachedConfigurationRepository(RetrofitConfigurationRepository configurationRepository) {
        j_2.b(configurationRepository, "configurationRepository");

        repository = configurationRepository;
        // Starting from the default makes the first find go through the blocking branch.
        cachedValue = FeatureConfiguration.FACTORY.createDefault();
    }

    @Override
    public u<FeatureConfiguration> find(long userId) {
        // While only the default value is cached, block until a real configuration arrives
        if (cachedValue.isDefaultEnabled()) {
            cachedValue = repository.find(userId).b(io.b.i.a_2.b()).a();
            lastFetchTime = System.currentTimeMillis();

            return u.a(cachedValue);
        }

        // After expiry this call still returns the current cached value.
        if (isCacheExpired()) {
            refreshCache(userId);
        }

        return u.a(cachedValue);
    }

    public final void invalidate() {
        // Age then becomes the current epoch time, which is over two minutes, so the next find
        // refreshes.
        lastFetchTime = 0;
    }

    private boolean isCacheExpired() {
        // 2 minutes is 120000 ms; the age must be strictly greater.
        long invalidationTime = TimeUnit.MINUTES.toMillis(2L);
        return getCacheAge() > invalidationTime;
    }

    private long getCacheAge() {
        return System.currentTimeMillis() - lastFetchTime;
    }

    private void refreshCache(long userId) {
        // Errors go to IgnoreErrorConsumer, so a failed refresh keeps the old value and timestamp
        // and the next find retries.
        repository.find(userId).b(io.b.i.a_2.b()).a(
            configuration -> {
                lastFetchTime = System.currentTimeMillis();
                cachedValue = configuration;
            },
            IgnoreErrorConsumer.instance
        );
    }
}
