/*
 * Makes the ServiceLocator's configuration service available through the ValueSupplier interface.
 */
package com.drabenex.pictionary.provider;

import com.drabenex.pictionary.data.configuration.retrofit.ConfigurationService;
import com.drabenex.pictionary.api.services.ServiceLocator;

/**
 * Supplies the ConfigurationService from ServiceLocator.getConfigurationService(); get() just delegates
 * to provideRepository().
 */
public class RepositoryProvider implements ValueSupplier<ConfigurationService> {

    @Override
    public ConfigurationService get() {
        return provideRepository();
    }

    public ConfigurationService provideRepository() {
        // Nothing is cached here; each call asks ServiceLocator again.
        return ServiceLocator.getConfigurationService();
    }

}
