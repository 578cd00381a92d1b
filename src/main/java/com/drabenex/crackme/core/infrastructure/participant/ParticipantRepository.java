package com.drabenex.crackme.core.infrastructure.participant;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.Participant;
import com.drabenex.crackme.core.events.CoreMarker;
import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database.DatabaseTable;
import com.drabenex.crackme.core.infrastructure.database2.ContactsDatabase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The Participants table: which contacts take part in each conversation. A participant's contact
 * comes from the Contacts table; one not stored there yet stands as a contact with only its id.
 */
public class ParticipantRepository implements CoreMarker, DatabaseTable {

    private static final String CREATE = "CREATE TABLE Participants (ConversationId TEXT ,ContactId TEXT ,"
            + "ParticipantRole TEXT , PRIMARY KEY (ConversationId, ContactId));";

    private final ContactsDatabase contacts;
    private ContactDataSource dataSource;

    public ParticipantRepository(ContactsDatabase contacts) {
        this.contacts = contacts;
    }

    public void saveParticipants(String conversationId, List<Participant> participants, SQLiteDatabase database) {
        for (Participant participant : participants) {
            ContentValues values = new ContentValues();
            values.put("ConversationId", conversationId);
            values.put("ContactId", participant.getContactId());
            values.put("ParticipantRole", participant.getRole());
            database.insertWithOnConflict("Participants", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public List<Participant> readParticipants(String conversationId, SQLiteDatabase database) {
        List<Participant> participants = new ArrayList<>();
        Cursor cursor = database.query("Participants", new String[]{"ContactId", "ParticipantRole"},
                "ConversationId=?", new String[]{conversationId}, null, null, null);
        while (cursor.moveToNext()) {
            String contactId = cursor.getString(0);
            Contact contact = contacts.queryContact(contactId, database)
                    .orElse(new Contact(contactId, null, null, null, null, 0, false, false, false, false));
            participants.add(new Participant(contact, cursor.getString(1)));
        }
        cursor.close();
        return participants;
    }

    public Single<List<Participant>> findParticipants(String conversationId) {
        return Single.create(emitter -> dataSource.execute(
                database -> emitter.onSuccess(readParticipants(conversationId, database))));
    }

    public void deleteParticipants(String conversationId, SQLiteDatabase database) {
        database.delete("Participants", "ConversationId=?", new String[]{conversationId});
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS Participants;");
        database.execSQL(CREATE);
    }

    @Override
    public Completable setDataSource(ContactDataSource dataSource) {
        return Completable.fromAction(() -> this.dataSource = dataSource);
    }
}
