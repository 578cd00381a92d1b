/*
 * Fetches a user's configuration through the Retrofit ConfigurationService and maps it to a
 * FeatureConfiguration. Retries come first, and a failure after them ends in the default
 * configuration instead of an error.
 */
package com.drabenex.pictionary.data.configuration.retrofit;

import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.provider.ValueSupplier;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class RetrofitConfigurationRepository implements com.drabenex.pictionary.configuration.service.ConfigurationService {

    private final ValueSupplier<ConfigurationService> service;

    public RetrofitConfigurationRepository(
        ValueSupplier<ConfigurationService> retrofitConfigurationService
    ) {
        Intrinsics.checkParameterIsNotNull(retrofitConfigurationService, "retrofitConfigurationService");

        service = retrofitConfigurationService;
    }

    @Override
    public Single<FeatureConfiguration> find(long userId) {
        return fetchConfiguration(userId);
    }

    private Single<FeatureConfiguration> fetchConfiguration(long userId) {
        // retry(3) resubscribes up to three times, so at most four requests are sent.
        // onErrorReturn sits after map, so conversion failures also fall back to the default.
        return service.get().fetchConfiguration(userId)
            .retry(3L)
            .map(ConfigurationDtoMapper.instance::toModel)
            .onErrorReturn(FallbackConfigurationMapper.instance::toDefaultConfiguration);
    }
}
