/*
 * Deletes every RemotePage row whose trackingId equals the given value and then completes the
 * Completable emitter. It runs as the database callback handed to the data source's execute, which
 * supplies the SQLiteDatabase as its argument.
 */
package com.drabenex.crackme.core.infrastructure.database;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

final class DeleteByTrackingIdConsumer implements com.annimon.stream.function.Consumer {

    private final String trackingId;
    private final io.reactivex.CompletableEmitter emitter;

    private DeleteByTrackingIdConsumer(String trackingId, io.reactivex.CompletableEmitter emitter) {
        this.trackingId = trackingId;
        this.emitter = emitter;
    }

    public static com.annimon.stream.function.Consumer create(String trackingId, io.reactivex.CompletableEmitter emitter) {
        return new DeleteByTrackingIdConsumer(trackingId, emitter);
    }

    @Override
    public void accept(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        String table = "RemotePage";
        String whereClause = "trackingId = ?";
        String[] whereArgs = new String[]{trackingId};
        // The returned count is only logged. Zero matching rows is not an error, and the emitter
        // still completes.
        int delete = database.delete(table, whereClause, whereArgs);
        Log.d("RemotePage", "deleted pages with tracking id " + trackingId + ": " + delete);
        emitter.onComplete();
    }
}
