/*
 * A registry factory that builds an OptionalFeatureFlag around the FeatureFlag registered at the
 * moment create runs.
 */
package com.drabenex.crackme.core.autodownload;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class FeatureFlagProviderSupplier implements ServiceRegistry.Factory {

    private static final FeatureFlagProviderSupplier instance = new FeatureFlagProviderSupplier();


    private FeatureFlagProviderSupplier() {
    }


    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }


    @Override
    public Object create() {
        // A null flag from the registry is allowed, since OptionalFeatureFlag wraps it with
        // ofNullable and then reports enabled.
        return new OptionalFeatureFlag(FeatureFlagProvider.provideFeatureFlag());
    }
}
