/*
 * Starts a contact lookup when a Maybe from ContactsDatabase.observeContact is subscribed, handing
 * a FetchContactConsumer to the table's data source so the query runs on the SQLiteDatabase that
 * source supplies.
 */
package com.drabenex.crackme.core.infrastructure.database2;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class ContactLookupOnSubscribe implements MaybeOnSubscribe {
    private final ContactsDatabase dataSource;
    /**
     * Holds the id that observeContact received; queryContact matches it against ContactId.
     */
    private final String username;

    private ContactLookupOnSubscribe(ContactsDatabase dataSource, String username) {
        this.dataSource = dataSource;
        this.username = username;
    }

    public static MaybeOnSubscribe create(ContactsDatabase dataSource, String username) {
        return new ContactLookupOnSubscribe(dataSource, username);
    }

    @Override
    public void subscribe(MaybeEmitter observer) throws Exception {
        dataSource.dataSource.execute(FetchContactConsumer.create(dataSource, username, observer));
    }
}
