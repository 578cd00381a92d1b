/*
 * Keeps auto-download flags in a private SharedPreferences file and mirrors them in an in-memory
 * cache. Reads fill the cache from storage. setAutoDownload updates the cache first and then
 * storage, and observeAutoDownloads refreshes every key of defaults and emits the cache map
 * itself.
 */
package com.drabenex.crackme.core.infrastructure.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.crackme.core.config.AutoDownloadRepository;
import com.drabenex.crackme.core.config.AutoDownloadType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferencesSettings implements AutoDownloadRepository {

    private final Context context;
    /**
     * Shared with the helper classes in this package; ConcurrentHashMap lets them put entries from
     * any thread.
     */
    final Map<AutoDownloadType, Boolean> cache = new ConcurrentHashMap<>();
    /**
     * SettingsLoadOnSubscribe uses its keys as the list of settings to refresh.
     */
    final Map<AutoDownloadType, Boolean> defaults;

    public PreferencesSettings(Map<AutoDownloadType, Boolean> defaults, Context context) {
        this.defaults = defaults;
        this.context = context;
    }

    @Override
    public Single<Map<AutoDownloadType, Boolean>> observeAutoDownloads() {
        return Single.create(SettingsLoadOnSubscribe.create(this));
    }

    boolean readPreference(String key) {
        // A key that was never written falls back to true, not to its value in defaults.
        return preferences().getBoolean(key, true);
    }

    @Override
    public Single<Boolean> observeAutoDownload(AutoDownloadType type) {
        // Loads the stored value into the cache when it is not there yet
        com.annimon.stream.Optional.ofNullable(cache.get(type)).executeIfAbsent(LoadSettingRunnable.create(this, type));
        // The value is fixed when this method is called, not when the Single is subscribed.
        return Single.just(cache.get(type));
    }

    @Override
    public Completable setAutoDownload(AutoDownloadType type, boolean value) {
        return Completable.create(SaveSettingOnSubscribe.create(this, type, value));
    }

    final void writePreference(AutoDownloadType key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences().edit().putBoolean(key.toString(), value).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("CrackMeSettings", Context.MODE_PRIVATE);
    }
}
