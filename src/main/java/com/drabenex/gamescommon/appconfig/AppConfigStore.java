/*
 * Returns the app config object, caching one instance and reloading it from the key-value store
 * when the cache is empty or holds a different class.
 */
package com.drabenex.gamescommon.appconfig;

import com.drabenex.gamescommon.datasource.KeyValueStore;
import com.drabenex.gamescommon.datasource.dto.AppConfigDTO;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;

public class AppConfigStore {

    LoginDataSource2 userSessionStore;
    KeyValueStore keyValueStore;
    AppConfigDTO appConfig = null;
    long lastUpdated;

    /**
     * A cached object is reused only if its exact class equals clazz, so a subclass request still
     * reloads. A failed load leaves the cache null, and defaultValue is returned without being
     * cached.
     */
    public <T extends AppConfigDTO> T getAppConfig(T defaultValue, Class<T> clazz) {

        if (appConfig != null && appConfig.getClass().equals(clazz)) {
            return (T) appConfig;
        }

        appConfig = (T) keyValueStore.loadObject("com.drabenex.common.appConfig", clazz);

        if (appConfig != null) {
            return (T) appConfig;
        }

        return defaultValue;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }
}
