package com.drabenex.crackme.core.config;

import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.settings.PreferencesSettings;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

/**
 * A registry factory for the auto-download repository: each create call builds a
 * PreferencesSettings seeded with the all-off defaults and the application context from
 * AppContextProvider.
 */
final class AutoDownloadSettingsSupplier implements ServiceRegistry.Factory {
    private static final AutoDownloadSettingsSupplier instance = new AutoDownloadSettingsSupplier();


    private AutoDownloadSettingsSupplier() {
    }


    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }


    @Override
    public Object create() {
        // The defaults come from a fresh map, so no map is shared between created instances.
        return new PreferencesSettings(
                AutoDownloadSettings.createDefaultSettings(), AppContextProvider.get());
    }
}
