/*
 * Shared, stateless mapper from ConfigurationDto to FeatureConfiguration, used in RxJava map
 * calls.
 */
package com.drabenex.pictionary.data.configuration.retrofit;

import com.drabenex.pictionary.data.configuration.ConfigurationDto;
import com.drabenex.pictionary.config.FeatureConfiguration;

import io.reactivex.functions.Function;

final class ConfigurationDtoMapper<T, R> implements Function<T, R> {

    static final ConfigurationDtoMapper instance = new ConfigurationDtoMapper();

    @Override
    public Object apply(Object o) {
        // This raw-typed entry point casts its argument, so any input other than a
        // ConfigurationDto throws ClassCastException.
        return toModel((ConfigurationDto) o);
    }

    public final FeatureConfiguration toModel(ConfigurationDto it) {
        return it.toModel();
    }
}
