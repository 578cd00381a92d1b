package com.drabenex.crackme.core.infrastructure.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationIq;
import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database.DatabaseTable;
import com.drabenex.crackme.core.infrastructure.iq.IqRepository;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.util.PacketParserUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * The pending IQ store: each IQ is kept (as its XML) from the moment it is sent until its reply
 * arrives, so that it can be sent again after a sync. It also records the history ranges already
 * asked for each conversation.
 */
public class SqlRepository implements IqRepository, DatabaseTable {

    private static final String CREATE_IQS = "CREATE TABLE PendingIqs (StanzaId TEXT PRIMARY KEY ,Xml TEXT ,ChildXml TEXT );";
    private static final String CREATE_RANGES = "CREATE TABLE SyncedRanges (ConversationId TEXT ,Head INTEGER ,Tail INTEGER ,"
            + " PRIMARY KEY (ConversationId, Head, Tail));";

    private ContactDataSource dataSource;

    @Override
    public Completable saveIq(IQ iq) {
        return Completable.fromAction(() -> dataSource.execute(database -> {
            ContentValues values = new ContentValues();
            values.put("StanzaId", iq.getStanzaId());
            values.put("Xml", iq.toXML().toString());
            values.put("ChildXml", String.valueOf(iq.getChildElementXML()));
            database.insertWithOnConflict("PendingIqs", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }));
    }

    @Override
    public Single<List<IQ>> loadPendingIqs() {
        return Single.create(emitter -> dataSource.execute(SqlWriteConsumer.create(this, emitter)));
    }

    /**
     * Reads every stored IQ back: its envelope (id, type, to) through Smack's parser, its child element
     * as it was sent, since the providers registered for replies would turn a request into a reply
     * class. One that no longer parses is dropped.
     */
    static void write(SqlRepository repository, SingleEmitter emitter, SQLiteDatabase database) {
        List<IQ> iqs = new ArrayList<>();
        Cursor cursor = database.query("PendingIqs", new String[]{"StanzaId", "Xml", "ChildXml"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            try {
                Stanza stanza = PacketParserUtils.parseStanza(cursor.getString(1));
                if (stanza instanceof IQ) {
                    iqs.add(new StoredIq((IQ) stanza, cursor.getString(2)));
                }
            } catch (Exception e) {
                database.delete("PendingIqs", "StanzaId=?", new String[]{cursor.getString(0)});
            }
        }
        cursor.close();
        emitter.onSuccess(iqs);
    }

    /** A pending IQ read back from the store, sent again with the child element it was first sent with. */
    static final class StoredIq extends IQ {
        private final String child;

        StoredIq(IQ envelope, String childXml) {
            super(childXml.substring(1, childXml.indexOf(' ')), childXml.split("xmlns='")[1].split("'")[0]);
            setStanzaId(envelope.getStanzaId());
            setType(envelope.getType());
            setTo(envelope.getTo());
            String open = "<" + getChildElementName() + " xmlns='" + getChildElementNamespace() + "'";
            child = childXml.substring(open.length(), childXml.length() - ("</" + getChildElementName() + ">").length());
        }

        @Override
        protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
            xml.append(child);
            return xml;
        }
    }

    @Override
    public boolean isStoredIq(ConversationIq iq) {
        return count("PendingIqs", "ChildXml=?", String.valueOf(iq.getChildElementXML())) > 0;
    }

    /**
     * Records that the range was asked for; true when it had been asked for already.
     */
    @Override
    public boolean markSent(String conversationId, long head, long tail) {
        final long[] row = new long[1];
        dataSource.execute(database -> {
            ContentValues values = new ContentValues();
            values.put("ConversationId", conversationId);
            values.put("Head", head);
            values.put("Tail", tail);
            row[0] = database.insertWithOnConflict("SyncedRanges", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        });
        return row[0] == -1;
    }

    @Override
    public boolean exists(String stanzaId) {
        return count("PendingIqs", "StanzaId=?", stanzaId) > 0;
    }

    @Override
    public Completable removeStanza(String stanzaId) {
        return Completable.create(emitter -> dataSource.execute(SqlCompletableConsumer.create(stanzaId, emitter)));
    }

    static void writeByKey(String key, io.reactivex.CompletableEmitter emitter, SQLiteDatabase database) {
        database.delete("PendingIqs", "StanzaId=?", new String[]{key});
        emitter.onComplete();
    }

    @Override
    public boolean isSent(String conversationId) {
        return count("SyncedRanges", "ConversationId=?", conversationId) > 0;
    }

    @Override
    public void deleteStanza(String conversationId) {
        dataSource.execute(database -> database.delete("SyncedRanges", "ConversationId=?", new String[]{conversationId}));
    }

    private int count(String table, String where, String value) {
        final int[] count = new int[1];
        dataSource.execute(database -> {
            Cursor cursor = database.query(table, new String[]{"1"}, where, new String[]{value}, null, null, null);
            count[0] = cursor.getCount();
            cursor.close();
        });
        return count[0];
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_IQS);
        database.execSQL(CREATE_RANGES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS PendingIqs;");
        database.execSQL("DROP TABLE IF EXISTS SyncedRanges;");
        onCreate(database);
    }

    @Override
    public Completable setDataSource(ContactDataSource dataSource) {
        return Completable.fromAction(() -> this.dataSource = dataSource);
    }
}
