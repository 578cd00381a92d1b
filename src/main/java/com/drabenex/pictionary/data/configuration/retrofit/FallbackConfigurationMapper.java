/*
 * Maps any Throwable to the default FeatureConfiguration, so a failed configuration request
 * completes with default values instead of an error.
 */
package com.drabenex.pictionary.data.configuration.retrofit;

import com.drabenex.pictionary.config.FeatureConfiguration;

import io.reactivex.functions.Function;

final class FallbackConfigurationMapper<T, R> implements Function {

    static final FallbackConfigurationMapper instance = new FallbackConfigurationMapper();

    @Override
    public Object apply(Object o) {
        return toDefaultConfiguration((Throwable) o);
    }

    /**
     * The error is ignored, and every cause gives the same result.
     */
    public final FeatureConfiguration toDefaultConfiguration(Throwable it) {
        return FeatureConfiguration.FACTORY.createDefault();
    }
}
