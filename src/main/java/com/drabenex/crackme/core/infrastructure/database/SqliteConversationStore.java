/*
 * Stores conversations in the Conversations table and rebuilds Conversation objects from it,
 * pulling each one's participants and latest message from the participant and message
 * repositories. Every database access goes through the ContactDataSource given by setDataSource,
 * whose execute call hands over the SQLiteDatabase. Saving writes the participants before the
 * conversation row, deleting removes the row before the participants, and reading attaches the
 * latest message and participants to each row. onCreate and onUpgrade define the table schema.
 */
package com.drabenex.crackme.core.infrastructure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.Participant;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.infrastructure.persistence.SqliteMessageRepository;
import com.drabenex.crackme.core.infrastructure.participant.ParticipantRepository;
import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database.DatabaseTable;
import com.drabenex.crackme.core.config.SessionConfig;

import java.util.ArrayList;
import java.util.List;

public class SqliteConversationStore implements ConversationDataSource, DatabaseTable {

    /**
     * Column projection for the single-conversation queries, in the order the columns are created
     * in the schema.
     */
    final String[] conversationColumns = {"ConversationId", "ConversationName",
            "ConversationType", "ConversationCreationDate", "ConversationUnreadMessages"};
    final ParticipantRepository participants;
    /**
     * Null until the Completable from setDataSource has been subscribed. Every read and write,
     * including fetchConversation through getConversations, calls execute on it.
     */
    ContactDataSource dataSource;
    private final SqliteMessageRepository messages;

    public SqliteConversationStore(ParticipantRepository participants,
                                   SqliteMessageRepository messages) {
        this.participants = participants;
        this.messages = messages;
    }

    @Override
    public void saveConversation(Conversation conversation) {
        dataSource.execute(o -> {
            SQLiteDatabase database = o;
            participants.saveParticipants(conversation.getConversationId(), conversation.getParticipants(), database);
            // CONFLICT_REPLACE in insertRow turns saving into an upsert: a second save with the
            // same ConversationId replaces the earlier row instead of failing.
            insertRow(conversation, database);
        });
    }

    private void insertRow(Conversation conversation, SQLiteDatabase database) {
        ContentValues values = new ContentValues();
        // ConversationName is filled from getLocalId and ConversationType from getTitle.
        // readConversation reads them back into setLocalId and setType.
        values.put("ConversationId", conversation.getConversationId());
        values.put("ConversationName", conversation.getLocalId());
        values.put("ConversationType", conversation.getTitle());
        values.put("ConversationCreationDate", conversation.getLastActivity());
        values.put("ConversationUnreadMessages", conversation.getUnreadCount());

        database.insertWithOnConflict("Conversations",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public io.reactivex.Single<List<Conversation>> getConversations() {
        return io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) emitter ->
                dataSource.execute(o -> {
                    SQLiteDatabase database = o;
                    Cursor cursor = database.rawQuery("SELECT * FROM Conversations", null);
                    final List<Conversation> list = new ArrayList<>();
                    Conversation conversation;

                    // With zero rows the loop is skipped and the subscriber receives an empty list
                    // rather than an error.
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            conversation = readConversation(cursor, database);
                            list.add(conversation);
                        }
                    }
                    cursor.close();
                    // The result is emitted from inside the execute callback, so the Single
                    // succeeds only once that callback has run.
                    emitter.onSuccess(list);
                })
        );
    }

    private Conversation readConversation(Cursor cursor, SQLiteDatabase database) {
        int columnId = cursor.getColumnIndex("ConversationId");
        int columnName = cursor.getColumnIndex("ConversationName");
        int columnType = cursor.getColumnIndex("ConversationType");
        int columnCreationDate = cursor.getColumnIndex("ConversationCreationDate");
        int columnUnreadMessages = cursor.getColumnIndex("ConversationUnreadMessages");

        // Messages start empty here and are replaced just below by the latest stored message for
        // this conversation.
        Conversation conversation = new ConversationBuilder()
                .setConversationId(cursor.getString(columnId))
                .setLocalId(cursor.getString(columnName))
                .setType(cursor.getString(columnType))
                .setLastActivity(cursor.getLong(columnCreationDate))
                .setUnreadCount(cursor.getInt(columnUnreadMessages))
                .setMessages(com.annimon.stream.Optional.empty())
                .build();

        conversation.setMessages(messages.getLatestMessage(conversation.getConversationId(), database));
        // Participants are first read synchronously from the same database. loadParticipants then
        // subscribes to findParticipants, and any list it emits overwrites this one.
        conversation.setParticipants(participants.readParticipants(conversation.getConversationId(), database));
        loadParticipants(conversation);
        return conversation;
    }

    /**
     * The subscription is not kept, and no error handler is given to it.
     */
    private void loadParticipants(Conversation conversation) {
        io.reactivex.Single<List<Participant>> participantsSingle = participants
                .findParticipants(conversation.getConversationId());

        participantsSingle.subscribe(conversation::setParticipants);
    }

    @Override
    public io.reactivex.Maybe<Conversation> findConversation(String conversationKey) {
        return io.reactivex.Maybe.create((io.reactivex.MaybeOnSubscribe) emitter -> dataSource.execute(o -> {
            SQLiteDatabase database = o;
            Cursor cursor = database.query("Conversations",
                    conversationColumns,
                    "ConversationId=?",
                    new String[]{conversationKey},
                    null,
                    null,
                    null);

            // ConversationId is the primary key, so there is at most one match. No match completes
            // the Maybe empty, and otherwise the first row is converted.
            if (cursor.getCount() == 0) {
                emitter.onComplete();
            } else {
                cursor.moveToFirst();
                emitter.onSuccess(readConversation(cursor, database));
            }
            cursor.close();
        }));
    }

    @Override
    public io.reactivex.Single<Boolean> existsConversation(String key) {
        return io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) emitter -> dataSource.execute(o -> {
            SQLiteDatabase database = o;
            Cursor cursor = database.query("Conversations",
                    conversationColumns,
                    "ConversationId=?",
                    new String[]{key},
                    null,
                    null,
                    null);
            // Emits true when any row matches the key and false otherwise. The cursor is closed
            // after the emission.
            emitter.onSuccess(cursor.getCount() > 0);
            cursor.close();
        }));
    }

    @Override
    public io.reactivex.Maybe<Conversation> fetchConversation(String userId) {
        // First stored conversation whose interlocutor is the given contact
        return getConversations().flatMapObservable((io.reactivex.functions.Function) list -> io.reactivex.Observable.fromIterable((Iterable) list))
                .filter((io.reactivex.functions.Predicate) conversation -> ((Conversation) conversation)
                        .getInterlocutor(SessionConfig.getUserId()).getContactId().equals(userId))
                .firstElement();
    }

    @Override
    public void deleteConversation(String conversationId) {
        dataSource.execute(o -> {
            SQLiteDatabase database = o;
            // The conversation row is removed first, then its participants, both with the same
            // database handle.
            database.delete("Conversations", "ConversationId=?", new String[]{conversationId});
            participants.deleteParticipants(conversationId, database);
        });
    }

    @Override
    public io.reactivex.Completable setDataSource(ContactDataSource dataSource) {
        return io.reactivex.Completable.create((io.reactivex.CompletableOnSubscribe) emitter -> {
            // The field is assigned only when the returned Completable is subscribed. Calling
            // setDataSource without subscribing leaves the store without a data source.
            this.dataSource = dataSource;
            emitter.onComplete();
        });
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int from, int to) {
        // Regardless of the from and to versions, the table is dropped and recreated, so every
        // stored conversation is lost on upgrade.
        database.execSQL("DROP TABLE IF EXISTS Conversations;");
        database.execSQL("CREATE TABLE Conversations (ConversationId TEXT  PRIMARY KEY ,ConversationName TEXT ,ConversationType TEXT ,ConversationCreationDate INTEGER ,ConversationUnreadMessages INTEGER );");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Conversations (ConversationId TEXT  PRIMARY KEY ,ConversationName TEXT ,ConversationType TEXT ,ConversationCreationDate INTEGER ,ConversationUnreadMessages INTEGER );");
    }

}
