package com.drabenex.crackme.core.infrastructure.sync;

final class ResetSyncOnSubscribe implements io.b.e_2 {

    private final SyncPreferences store;

    private ResetSyncOnSubscribe(SyncPreferences store) {
        this.store = store;
    }

    public static io.b.e_2 create(SyncPreferences store) {
        return new ResetSyncOnSubscribe(store);
    }

    @Override
    public void a(io.b.c_2 emitter) throws Exception {
        // Writes the -1 marker instead of removing the key, so readSync reports that nothing is
        // stored.
        store.writeSync(-1L);
        emitter.af_();
    }
}
