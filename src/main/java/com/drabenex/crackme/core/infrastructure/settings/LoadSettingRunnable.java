/*
 * Fills the settings cache for one AutoDownloadType from SharedPreferences, where it is stored
 * under the type's toString; observeAutoDownload runs it when the cache has no entry.
 */
package com.drabenex.crackme.core.infrastructure.settings;

import com.drabenex.crackme.core.config.AutoDownloadType;

final class LoadSettingRunnable implements Runnable {

    private final PreferencesSettings settings;
    private final AutoDownloadType key;

    private LoadSettingRunnable(PreferencesSettings settings, AutoDownloadType key) {
        this.settings = settings;
        this.key = key;
    }

    public static Runnable create(PreferencesSettings settings, AutoDownloadType key) {
        return new LoadSettingRunnable(settings, key);
    }

    @Override
    public void run() {
        // A key that was never written reads as true.
        settings.cache.put(key, settings.readPreference(key.toString()));
    }
}
