/*
 * Read-through, write-through cache over another settings data source. It loads from the wrapped
 * source once and keeps the result in memory, and every save updates memory and the wrapped source
 * together.
 */
package com.drabenex.pictionary.service.settings.datasource;

import com.drabenex.pictionary.j.h.AppConfiguration;

public class ApplicationSettingsRepository implements ApplicationSettingsDataSource {

    /**
     * Null until the first load or save; once set, loads never reach the wrapped source again.
     */
    private AppConfiguration appConfigurationCache;
    private final ApplicationSettingsDataSource localSettingsDataSource;

    public static ApplicationSettingsRepository newInstance(ApplicationSettingsDataSource settingsDataSource) {
        return new ApplicationSettingsRepository(settingsDataSource);
    }

    private ApplicationSettingsRepository(ApplicationSettingsDataSource localSettingsDataSource) {
        this.localSettingsDataSource = localSettingsDataSource;
    }

    @Override
    public void saveConfiguration(AppConfiguration configuration) {
        appConfigurationCache = configuration;
        localSettingsDataSource.saveConfiguration(configuration);
    }

    @Override
    public AppConfiguration loadConfiguration() {
        if (appConfigurationCache == null) {
            appConfigurationCache = localSettingsDataSource.loadConfiguration();
        }

        return appConfigurationCache;
    }
}
