/*
 * Rx source behind SyncPreferences.loadSync that reads the stored value on each subscription and
 * emits it, or the fallback.
 */
package com.drabenex.crackme.core.infrastructure.sync;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ReadSyncOnSingle implements SingleOnSubscribe {
    private final SyncPreferences store;
    private final Long fallbackValue;

    private ReadSyncOnSingle(SyncPreferences store, Long fallbackValue) {
        this.store = store;
        this.fallbackValue = fallbackValue;
    }

    public static SingleOnSubscribe create(SyncPreferences store, Long defaultValue) {
        return new ReadSyncOnSingle(store, defaultValue);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        long sync = store.readSync();
        // Example: with nothing stored, readSync gives -1, so a fallback of 0 is emitted; a null
        // fallback then throws on unboxing.
        if (sync == -1L) {
            sync = fallbackValue.longValue();
        }
		emitter.onSuccess(sync);
	}
}
