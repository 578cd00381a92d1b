package com.drabenex.pictionary.data.configuration.retrofit;

import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.domain.config.repository.ConfigurationRepository;
import com.drabenex.pictionary.provider.ValueSupplier;

import f.c.b.j_2;

import io.b.u;

/**
 * Asks the service for the configuration on every call; no caching happens at this level.
 */
public final class RetrofitConfigurationRepository implements ConfigurationRepository {

    private final ValueSupplier<ConfigurationService> service;

    public RetrofitConfigurationRepository(
        ValueSupplier<ConfigurationService> retrofitConfigurationService
    ) {
        j_2.b(retrofitConfigurationService, "retrofitConfigurationService");

        service = retrofitConfigurationService;
    }

    @Override
    public u<FeatureConfiguration> find(long userId) {
        return fetchConfiguration(userId);
    }

    private u<FeatureConfiguration> fetchConfiguration(long userId) {
        // The service is taken from the supplier on each call. FallbackConfigurationMapper turns a
        // Throwable into the default configuration, so callers can receive the default rather than
        // an error.
        return service.get().fetchConfiguration(userId)
            .a(3L)
            .d(ConfigurationDtoMapper.instance::toModel)
            .e(FallbackConfigurationMapper.instance::toDefaultConfiguration);
    }
}
