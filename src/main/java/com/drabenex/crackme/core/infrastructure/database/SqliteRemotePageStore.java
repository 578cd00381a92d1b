/*
 * Persists conversation pages in the RemotePage table and keeps a separate in-memory map of event
 * data keyed by string. Writes and deletes run through the ContactDataSource set by setDataSource.
 * findFirstPage instead opens the writable database directly on the caller's thread. Pages are
 * looked up by conversation id and ordered by tailTimestamp, tagged with a tracking id by
 * saveEventWithKey, and removed by tracking id in updateEvent. The small consumer and runnable
 * classes bridge these database callbacks and Optional results to the Rx emitters.
 */
package com.drabenex.crackme.core.infrastructure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabenex.crackme.core.conversation.ConversationPage;
import com.drabenex.crackme.core.chat.data.PendingEventStore;
import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database.DatabaseTable;

import java.util.HashMap;
import java.util.Map;

public class SqliteRemotePageStore implements PendingEventStore, DatabaseTable {

    /**
     * Held only in memory and never written to the database, so stored event data is lost when the
     * process ends. A repeated key overwrites the earlier value.
     */
    final Map<String, String> storedValues;
    ContactDataSource dataSource;

    public SqliteRemotePageStore() {
        this.storedValues = new HashMap<>();
    }

    @Override
    public io.reactivex.Maybe<String> getEventData(String eventId) {
        return io.reactivex.Maybe.create((io.reactivex.MaybeOnSubscribe) emitter -> {
            if (storedValues.containsKey(eventId)) {
                emitter.onSuccess(storedValues.get(eventId));
            } else {
                emitter.onComplete();
            }
        });
    }

    @Override
    public io.reactivex.Completable storeEventData(String key, String eventId) {
        return io.reactivex.Completable.create((io.reactivex.CompletableOnSubscribe) emitter -> {
            storedValues.put(key, eventId);
            emitter.onComplete();
        });
    }

    @Override
    public io.reactivex.Completable saveEvent(ConversationPage page) {
        return io.reactivex.Completable.create((io.reactivex.CompletableOnSubscribe) emitter -> dataSource.execute(o -> {
            SQLiteDatabase database = o;
            ContentValues values = new ContentValues();
            values.put("conversationId", page.getConversationId());
            values.put("headTimestamp", page.getHeadTimestamp());
            values.put("id", page.getId());
            // ConversationPage hands the tail out through getTime() and the time through
            // getTailTimestamp(), as its readers (UpdateConsumer, UnsyncedPredicate) take them.
            values.put("tailTimestamp", page.getTime());
            values.put("time", page.getTailTimestamp());
            values.put("total", page.getTotal());
            values.put("trackingId", page.getNextPageToken());
            // insert does not replace rows: if a row with the same id already exists, the insert
            // fails and leaves the existing row unchanged, and the Completable still completes.
            database.insert("RemotePage", null, values);
            emitter.onComplete();
        }));
    }

    @Override
    public io.reactivex.Completable saveEventWithKey(ConversationPage page, String trackingId) {
        // Only the trackingId of the row whose id equals page.getId() is changed. The other page
        // fields are not written.
        return io.reactivex.Completable.create((io.reactivex.CompletableOnSubscribe) emitter ->
                dataSource.execute(UpdateTrackingIdConsumer.create(trackingId, page, emitter)));
    }

    @Override
    public io.reactivex.Maybe<ConversationPage> getEvent(String eventId) {
        // Emits the page with the lowest tail timestamp, or completes empty
        return io.reactivex.Maybe.create((io.reactivex.MaybeOnSubscribe) emitter ->
                findFirstPage(eventId).ifPresentOrElse(SuccessConsumer.create(emitter), CompleteRunnable.create(emitter)));
    }

    @Override
    public io.reactivex.Completable updateEvent(String eventId, String key) {
        // Removes the pages tagged with the given tracking id
        return io.reactivex.Completable.create((io.reactivex.CompletableOnSubscribe) emitter ->
                dataSource.execute(DeleteByTrackingIdConsumer.create(key, emitter)));
    }

    final com.annimon.stream.Optional<ConversationPage> findFirstPage(String conversationId) {

        // Queries the writable database directly on the caller's thread, not through
        // execute.
        final SQLiteDatabase database = dataSource.getWritableDatabase();
        final String[] columns = new String[]{
                "conversationId",
                "headTimestamp",
                "id",
                "tailTimestamp",
                "time",
                "total",
                "trackingId"
        };
        String selection = "conversationId = ?";
        String[] selectionArgs = new String[]{conversationId};
        Cursor cursor = database.query("RemotePage",
                columns,
                selection,
                selectionArgs,
                null,
                null,
                "tailTimestamp");
        if (cursor.getCount() == 0) {
            cursor.close();
            return com.annimon.stream.Optional.empty();
        }
        cursor.moveToFirst();
        // The constructor receives the columns in the order id, conversationId, total,
        // headTimestamp, tailTimestamp, time, trackingId.
        ConversationPage page = new ConversationPage(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("conversationId")),
                cursor.getInt(cursor.getColumnIndexOrThrow("total")),
                cursor.getLong(cursor.getColumnIndexOrThrow("headTimestamp")),
                cursor.getLong(cursor.getColumnIndexOrThrow("tailTimestamp")),
                cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                cursor.getString(cursor.getColumnIndexOrThrow("trackingId")));
        cursor.close();
        // The page was just constructed and cannot be null, so this always returns a present
        // Optional.
        return com.annimon.stream.Optional.ofNullable(page);
    }

    @Override
    public io.reactivex.Completable setDataSource(ContactDataSource dataSource) {
        return io.reactivex.Completable.create((io.reactivex.CompletableOnSubscribe) emitter -> {
            this.dataSource = dataSource;
            emitter.onComplete();
        });
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int from, int to) {
        Log.d("SqliteConverStateRepo", "running upgrade from version:  " + from + " to: " + to);
        // Every upgrade drops RemotePage and recreates it empty, whatever the versions.
        database.execSQL("DROP TABLE IF EXISTS RemotePage");
        database.execSQL("CREATE TABLE RemotePage (id TEXT PRIMARY KEY,conversationId TEXT,total INTEGER,headTimestamp INTEGER,tailTimestamp INTEGER,time INTEGER,trackingId TEXT )");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Log.d("SqliteConverStateRepo", "running create db");
        database.execSQL("CREATE TABLE RemotePage (id TEXT PRIMARY KEY,conversationId TEXT,total INTEGER,headTimestamp INTEGER,tailTimestamp INTEGER,time INTEGER,trackingId TEXT )");
    }
}
