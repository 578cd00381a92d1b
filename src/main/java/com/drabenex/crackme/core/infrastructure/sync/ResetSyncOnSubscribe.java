/*
 * Rx source behind SyncPreferences.clearSync that writes the no-value marker on each subscription.
 */
package com.drabenex.crackme.core.infrastructure.sync;

final class ResetSyncOnSubscribe implements io.reactivex.CompletableOnSubscribe {

    private final SyncPreferences store;

    private ResetSyncOnSubscribe(SyncPreferences store) {
        this.store = store;
    }

    public static io.reactivex.CompletableOnSubscribe create(SyncPreferences store) {
        return new ResetSyncOnSubscribe(store);
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
        // Once -1 is written, the next loadSync emits its fallback instead.
        store.writeSync(-1L);
        emitter.onComplete();
    }
}
