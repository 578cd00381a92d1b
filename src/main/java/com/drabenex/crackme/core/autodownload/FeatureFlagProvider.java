/*
 * Gets the feature flag holder from the service registry, which creates it through
 * FeatureFlagProviderSupplier when needed.
 */
package com.drabenex.crackme.core.autodownload;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

public class FeatureFlagProvider {


    public static OptionalFeatureFlag provideFlagHolder() {
        return ServiceRegistry.getOrCreate(OptionalFeatureFlag.class, FeatureFlagProviderSupplier.getInstance());
    }

    static FeatureFlag provideFeatureFlag() {
        return ServiceRegistry.get(FeatureFlag.class);
    }
}
