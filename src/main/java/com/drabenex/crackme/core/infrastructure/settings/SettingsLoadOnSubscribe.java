/*
 * Backs observeAutoDownloads: on each subscription it re-reads every key of defaults from storage
 * and then emits the shared cache.
 */
package com.drabenex.crackme.core.infrastructure.settings;

import com.annimon.stream.Stream;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class SettingsLoadOnSubscribe implements SingleOnSubscribe {
    private final PreferencesSettings settings;

    private SettingsLoadOnSubscribe(PreferencesSettings settings) {
        this.settings = settings;
    }

    public static SingleOnSubscribe create(PreferencesSettings settings) {
        return new SettingsLoadOnSubscribe(settings);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        // Reads every known setting into the cache before emitting it
        Stream.of(settings.defaults.keySet()).forEach(StoreSettingConsumer.create(settings));
        // The emitted map is the live cache, not a copy, so later puts show through it and it may
        // hold keys beyond defaults.
        emitter.onSuccess(settings.cache);
    }
}
