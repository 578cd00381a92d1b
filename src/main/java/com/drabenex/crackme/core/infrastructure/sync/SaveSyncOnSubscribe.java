/*
 * Rx source behind SyncPreferences.saveSync; nothing is written until the Completable is
 * subscribed.
 */
package com.drabenex.crackme.core.infrastructure.sync;

final class SaveSyncOnSubscribe implements io.reactivex.CompletableOnSubscribe {
    private final SyncPreferences store;
    private final long value;

    private SaveSyncOnSubscribe(SyncPreferences store, long value) {
        this.store = store;
        this.value = value;
    }

    public static io.reactivex.CompletableOnSubscribe create(SyncPreferences store, long value) {
        return new SaveSyncOnSubscribe(store, value);
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
        // writeSync commits synchronously, so completion is signalled only after the value has
        // been persisted.
        store.writeSync(value);
        emitter.onComplete();
    }
}
