/*
 * Sets the trackingId of one stored RemotePage row, found by the page's id, and then completes the
 * Completable emitter. It runs as the callback given to the data source's execute, which passes
 * the SQLiteDatabase as its argument.
 */
package com.drabenex.crackme.core.infrastructure.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.drabenex.crackme.core.conversation.ConversationPage;

final class UpdateTrackingIdConsumer implements com.annimon.stream.function.Consumer {

    private final String trackingId;
    private final ConversationPage page;
    private final io.reactivex.CompletableEmitter emitter;

    private UpdateTrackingIdConsumer(String trackingId, ConversationPage page, io.reactivex.CompletableEmitter emitter) {
        this.trackingId = trackingId;
        this.page = page;
        this.emitter = emitter;
    }

    public static com.annimon.stream.function.Consumer create(String trackingId, ConversationPage page, io.reactivex.CompletableEmitter emitter) {
        return new UpdateTrackingIdConsumer(trackingId, page, emitter);
    }

    @Override
    public void accept(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        String table = "RemotePage";
        ContentValues values = new ContentValues();
        values.put("trackingId", trackingId);
        String whereClause = "id = ?";
        String[] whereArgs = new String[]{page.getId()};
        // When no row has the page's id, nothing changes and the emitter still completes. A null
        // trackingId is stored as SQL NULL.
        database.update(table, values, whereClause, whereArgs);
        emitter.onComplete();
    }
}
