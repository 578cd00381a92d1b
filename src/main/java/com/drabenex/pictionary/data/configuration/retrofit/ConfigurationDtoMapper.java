package com.drabenex.pictionary.data.configuration.retrofit;

import com.drabenex.pictionary.data.configuration.ConfigurationDto;
import com.drabenex.pictionary.config.FeatureConfiguration;

import io.b.d.g_2;

/**
 * Stateless, so one shared instance is enough.
 */
final class ConfigurationDtoMapper<T, R> implements g_2<T, R> {

    static final ConfigurationDtoMapper instance = new ConfigurationDtoMapper();

    @Override
    public Object apply(Object o) {
        // Casts blindly; any input other than ConfigurationDto throws ClassCastException.
        return toModel((ConfigurationDto) o);
    }

    public final FeatureConfiguration toModel(ConfigurationDto it) {
        return it.toModel();
    }
}
