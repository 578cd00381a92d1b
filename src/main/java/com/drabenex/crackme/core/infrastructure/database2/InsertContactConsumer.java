/*
 * Carries one contact to ContactsDatabase.insertContact, using whatever SQLiteDatabase the data
 * source passes to accept; SaveContactOnSubscribe creates a new one for each subscription to
 * saveContact.
 */
package com.drabenex.crackme.core.infrastructure.database2;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.contact.Contact;

final class InsertContactConsumer implements Consumer {
    private final ContactsDatabase dataSource;
    private final Contact contact;

    private InsertContactConsumer(ContactsDatabase dataSource, Contact contact) {
        this.dataSource = dataSource;
        this.contact = contact;
    }

    public static Consumer create(ContactsDatabase dataSource, Contact contact) {
        return new InsertContactConsumer(dataSource, contact);
    }

    @Override
    public void accept(Object o) {
        // The argument is cast here, so execute must pass an SQLiteDatabase.
        dataSource.insertContact(contact, (SQLiteDatabase) o);
    }
}
