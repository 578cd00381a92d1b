/*
 * Stores one long sync value in SharedPreferences and exposes it as lazy Rx sources. Save, load
 * and clear each wrap a small subscribe object that calls back into writeSync or readSync when
 * subscribed.
 */
package com.drabenex.crackme.core.infrastructure.sync;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Single;

public class SyncPreferences implements SyncRepository {

    private final Context context;

    public SyncPreferences(Context context) {
        this.context = context;
    }

    @Override
    public io.reactivex.Completable saveSync(long syncValue) {
        return io.reactivex.Completable.create(SaveSyncOnSubscribe.create(this, syncValue));
    }

    @Override
    public Single<Long> loadSync(Long defaultValue) {
        return Single.create(ReadSyncOnSingle.create(this, defaultValue));
    }

    @Override
    public io.reactivex.Completable clearSync() {
        return io.reactivex.Completable.create(ResetSyncOnSubscribe.create(this));
    }

    final void writeSync(long syncValue) {
        getPreferences().edit().putLong("SYNC", syncValue).commit();
    }

    // -1 means that no sync value is stored
    final long readSync() {
        return getPreferences().getLong("SYNC", -1L);
    }

    private SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE; the preferences file and the key inside it are both
        // named SYNC.
        return context.getSharedPreferences("SYNC", 0);
    }
}
