/*
 * Stores one auto-download flag when setAutoDownload's Completable is subscribed, updating the
 * cache and then SharedPreferences before it completes.
 */
package com.drabenex.crackme.core.infrastructure.settings;

import com.drabenex.crackme.core.config.AutoDownloadType;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class SaveSettingOnSubscribe implements CompletableOnSubscribe {

    private final PreferencesSettings settings;
    private final AutoDownloadType key;
    private final boolean value;

    private SaveSettingOnSubscribe(PreferencesSettings settings, AutoDownloadType key, boolean value) {
        this.settings = settings;
        this.key = key;
        this.value = value;
    }

    public static CompletableOnSubscribe create(PreferencesSettings settings, AutoDownloadType key, boolean value) {
        return new SaveSettingOnSubscribe(settings, key, value);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // The cache is updated first, so observeAutoDownload sees the new value even before the
        // preference write is queued.
        settings.cache.put(key, value);
        settings.writePreference(key, value);
        // Completes once apply has been called, while the disk write may still be pending.
        emitter.onComplete();
    }
}
