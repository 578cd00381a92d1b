/*
 * Loads one stored flag into the cache for each key that SettingsLoadOnSubscribe streams; the key
 * is cast to AutoDownloadType and read under its toString name.
 */
package com.drabenex.crackme.core.infrastructure.settings;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.config.AutoDownloadType;

final class StoreSettingConsumer implements Consumer {

    private final PreferencesSettings settings;

    private StoreSettingConsumer(PreferencesSettings settings) {
        this.settings = settings;
    }

    public static Consumer create(PreferencesSettings settings) {
        return new StoreSettingConsumer(settings);
    }

    @Override
    public void accept(Object o) {
        settings.cache.put((AutoDownloadType) o, settings.readPreference(o.toString()));
    }
}
