/*
 * Stores contacts in one SQLite table named Contacts and exposes saving and lookup as lazy RxJava
 * sources. Each Completable or Maybe wraps a small OnSubscribe object; on subscription it hands a
 * consumer to the ContactDataSource in dataSource, and that consumer calls back into insertContact
 * or queryContact with the SQLiteDatabase it is given. setDataSource has to be subscribed first,
 * since the other sources read the field only when they are subscribed.
 */
package com.drabenex.crackme.core.infrastructure.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactRepository;
import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database.DatabaseTable;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public class ContactsDatabase implements ContactRepository, DatabaseTable {

    /**
     * The projection for queries. mapContact looks each column up by name, so this order need not
     * match the CREATE TABLE order, but every column mapContact reads must be listed here.
     */
    private String columns[] = {
            "ContactId",
            "ContactUsername",
            "ContactSocialName",
            "ContactFacebookId",
            "ContactAvatarUrl",
            "ContactIsFriend",
            "ContactIsBlocked",
            "ContactHasCrackme",
            "ContactShowPicture",
            "ContactLastActivity"
    };
    /**
     * Package-private so the OnSubscribe helpers can read and set it. It stays null until a
     * SetDataSourceOnSubscribe is subscribed, and a save or lookup subscribed before that ends
     * with an error.
     */
    ContactDataSource dataSource;

    @Override
    public Completable saveContact(Contact contact) {
        return Completable.create(SaveContactOnSubscribe.create(this, contact));
    }

    void insertContact(Contact contact, SQLiteDatabase dataSource) {
        ContentValues values = new ContentValues();
        values.put("ContactId", contact.getId());
        values.put("ContactUsername", contact.getUsername());
        values.put("ContactSocialName", contact.getSocialName());
        values.put("ContactFacebookId", contact.getFacebookId());
        values.put("ContactAvatarUrl", contact.getAvatarUrl());
        // Booleans go into the INTEGER columns as 1 or 0, which mapContact turns back into
        // booleans with > 0.
        values.put("ContactIsFriend", contact.isFriend());
        values.put("ContactIsBlocked", contact.isBlocked());
        values.put("ContactHasCrackme", contact.hasCrackMe());
        values.put("ContactShowPicture", contact.showsFacebookPicture());
        values.put("ContactLastActivity", contact.getLastActivity());
        // ContactId is the primary key, so saving a contact whose id already exists replaces the
        // whole old row instead of failing.
        dataSource.insertWithOnConflict("Contacts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Maybe<Contact> observeContact(String id) {
        // The query runs again on each subscription; an unknown id ends the Maybe empty rather
        // than with an error.
        return Maybe.create(ContactLookupOnSubscribe.create(this, id));
    }

    public Optional<Contact> queryContact(String id, SQLiteDatabase dataSource) {
        Cursor cursor = dataSource.query("Contacts", columns, "ContactId=?", new String[]{id}, null, null, null);
        Optional<Contact> result;
        // Because ContactId is the primary key, the cursor holds zero or one row; moveToFirst is
        // needed because a fresh cursor sits before its first row.
        if (cursor.getCount() == 0) {
            result = Optional.empty();
        } else {
            cursor.moveToFirst();
            result = Optional.of(mapContact(cursor));
        }
        cursor.close();
        return result;
    }

    private Contact mapContact(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("ContactId"));
        String userName = cursor.getString(cursor.getColumnIndex("ContactUsername"));
        String socialName = cursor.getString(cursor.getColumnIndex("ContactSocialName"));
        String facebookId = cursor.getString(cursor.getColumnIndex("ContactFacebookId"));
        String avatarUrl = cursor.getString(cursor.getColumnIndex("ContactAvatarUrl"));
        long lastActivity = cursor.getLong(cursor.getColumnIndex("ContactLastActivity"));
        // Any stored value above 0 counts as true, so the 1 written for a saved true maps back to
        // true.
        boolean friend = cursor.getInt(cursor.getColumnIndex("ContactIsFriend")) > 0;
        boolean blocked = cursor.getInt(cursor.getColumnIndex("ContactIsBlocked")) > 0;
        boolean crackme = cursor.getInt(cursor.getColumnIndex("ContactHasCrackme")) > 0;
        boolean pic = cursor.getInt(cursor.getColumnIndex("ContactShowPicture")) > 0;

        return new Contact(id, userName, socialName, facebookId, avatarUrl, lastActivity,
                friend, blocked, crackme, pic);
    }

    @Override
    public Completable setDataSource(ContactDataSource dataSource) {
        // The new source is assigned only when the returned Completable is subscribed, not when
        // this method is called.
        return Completable.create(SetDataSourceOnSubscribe.create(this, dataSource));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Both version numbers are ignored: the table is dropped and rebuilt empty, so every
        // stored contact is lost on any upgrade.
        database.execSQL("DROP TABLE IF EXISTS Contacts;");
        database.execSQL("CREATE TABLE Contacts ( ContactId TEXT  PRIMARY KEY " +
                ",ContactUsername TEXT " + "," +
                "ContactSocialName TEXT " + "," +
                "ContactFacebookId TEXT " + "," +
                "ContactAvatarUrl TEXT " + "," +
                "ContactIsFriend INTEGER " +
                "," + "ContactHasCrackme INTEGER "
                + "," + "ContactShowPicture INTEGER "
                + "," + "ContactLastActivity INTEGER "
                + "," + "ContactIsBlocked INTEGER  " + ");");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // This schema must stay identical to the one in onUpgrade.
        database.execSQL("CREATE TABLE Contacts ( ContactId TEXT  PRIMARY KEY " +
                ",ContactUsername TEXT " + "," +
                "ContactSocialName TEXT " + "," +
                "ContactFacebookId TEXT " + "," +
                "ContactAvatarUrl TEXT " + "," +
                "ContactIsFriend INTEGER " + "," +
                "ContactHasCrackme INTEGER " + "," +
                "ContactShowPicture INTEGER " + "," +
                "ContactLastActivity INTEGER " + "," +
                "ContactIsBlocked INTEGER  " + ");");
    }
}
