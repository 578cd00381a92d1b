package com.drabenex.crackme.core.infrastructure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drabenex.crackme.core.conversation.ConversationPage;
import com.drabenex.crackme.core.chat.data.PendingEventStore;
import com.drabenex.crackme.core.infrastructure.storage.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.storage.DatabaseTable;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages persist in the RemotePage table. Values given to storeEventData live only in the HashMap
 * and are lost with this instance.
 */
public class SqliteRemotePageStore implements PendingEventStore, DatabaseTable {

    final Map<String, String> storedValues;
    ContactDataSource dataSource;

    public SqliteRemotePageStore() {
        this.storedValues = new HashMap<>();
    }

    @Override
    public io.b.j_2<String> getEventData(String eventId) {
        return io.b.j_2.a((io.b.m) emitter -> {
            // With containsKey before get, a key stored with a null value still takes this branch.
            if (storedValues.containsKey(eventId)) {
                emitter.a(storedValues.get(eventId));
            } else {
                emitter.ai_();
            }
        });
    }

    @Override
    public io.b.b_2 storeEventData(String key, String eventId) {
        return io.b.b_2.a((io.b.e_2) emitter -> {
            // A later call with the same key replaces the earlier value.
            storedValues.put(key, eventId);
            emitter.af_();
        });
    }

    @Override
    public io.b.b_2 saveEvent(ConversationPage page) {
        return io.b.b_2.a((io.b.e_2) emitter -> dataSource.runWithDatabase(o -> {
            SQLiteDatabase database = (SQLiteDatabase) o;
            ContentValues values = new ContentValues();
            values.put("conversationId", page.getConversationId());
            values.put("headTimestamp", page.getHeadTimestamp());
            values.put("id", page.getId());
            values.put("tailTimestamp", page.getTailTimestamp());
            values.put("time", page.getTime());
            values.put("total", page.getTotal());
            values.put("trackingId", page.getTrackingId());
            // This is a plain insert, not a replace. Because id is the primary key, a page with an
            // existing id is not written, and insert then returns -1.
            database.insert("RemotePage", null, values);
            emitter.af_();
        }));
    }

    @Override
    public io.b.b_2 saveEventWithKey(ConversationPage page, String trackingId) {
        // Only trackingId changes, on the row whose id equals the page's id. The other page fields
        // are not written.
        return io.b.b_2.a((io.b.e_2) emitter ->
                dataSource.runWithDatabase(UpdateTrackingIdConsumer.create(trackingId, page, emitter)));
    }

    @Override
    public io.b.j_2<ConversationPage> getEvent(String eventId) {
        // Emits the page with the lowest tail timestamp, or completes empty
        return io.b.j_2.a((io.b.m) emitter ->
                findFirstPage(eventId).a(SuccessConsumer.create(emitter), CompleteRunnable.create(emitter)));
    }

    @Override
    public io.b.b_2 updateEvent(String eventId, String key) {
        // Removes the pages tagged with the given tracking id
        return io.b.b_2.a((io.b.e_2) emitter ->
                dataSource.runWithDatabase(DeleteByTrackingIdConsumer.create(key, emitter)));
    }

    final com.c.a.f_2<ConversationPage> findFirstPage(String conversationId) {

        // Queries the writable database directly on the caller's thread, not through
        // runWithDatabase.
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
        // The cursor is also closed on the empty path before returning.
        if (cursor.getCount() == 0) {
            cursor.close();
            return com.c.a.f_2.a();
        }
        cursor.moveToFirst();
        // getColumnIndexOrThrow throws if a column is missing from the schema, instead of
        // returning -1.
        ConversationPage page = new ConversationPage(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("conversationId")),
                cursor.getInt(cursor.getColumnIndexOrThrow("total")),
                cursor.getLong(cursor.getColumnIndexOrThrow("headTimestamp")),
                cursor.getLong(cursor.getColumnIndexOrThrow("tailTimestamp")),
                cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                cursor.getString(cursor.getColumnIndexOrThrow("trackingId")));
        cursor.close();
        return com.c.a.f_2.b(page);
    }

    @Override
    public io.b.b_2 setDataSource(ContactDataSource dataSource) {
        return io.b.b_2.a((io.b.e_2) emitter -> {
            this.dataSource = dataSource;
            emitter.af_();
        });
    }

    /**
     * Any version change drops every stored page.
     */
    @Override
    public void upgrade(SQLiteDatabase database, int from, int to) {
        Log.d("SqliteConverStateRepo", "running upgrade from version:  " + from + " to: " + to);
        database.execSQL("DROP TABLE IF EXISTS RemotePage");
        // Must match the statement in create.
        database.execSQL("CREATE TABLE RemotePage (id TEXT PRIMARY KEY,conversationId TEXT,total INTEGER,headTimestamp INTEGER,tailTimestamp INTEGER,time INTEGER,trackingId TEXT )");
    }

    @Override
    public void create(SQLiteDatabase database) {
        Log.d("SqliteConverStateRepo", "running create db");
        database.execSQL("CREATE TABLE RemotePage (id TEXT PRIMARY KEY,conversationId TEXT,total INTEGER,headTimestamp INTEGER,tailTimestamp INTEGER,time INTEGER,trackingId TEXT )");
    }
}
