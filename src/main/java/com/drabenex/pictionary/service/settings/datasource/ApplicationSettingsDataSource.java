/*
 * Contract for saving and loading AppConfiguration, implemented by both the caching repository and
 * the local store.
 */
package com.drabenex.pictionary.service.settings.datasource;

import com.drabenex.pictionary.j.h.AppConfiguration;

public interface ApplicationSettingsDataSource {

    void saveConfiguration(AppConfiguration configuration);

    AppConfiguration loadConfiguration();

}
