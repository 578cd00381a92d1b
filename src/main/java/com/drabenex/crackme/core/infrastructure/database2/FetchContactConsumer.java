/*
 * Runs a contact lookup once the data source supplies an SQLiteDatabase, then ends the Maybe
 * either way: with the mapped contact through EmitContactConsumer, or empty through
 * CompleteRunnable.
 */
package com.drabenex.crackme.core.infrastructure.database2;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;

import io.reactivex.MaybeEmitter;

final class FetchContactConsumer implements Consumer {

    private final ContactsDatabase dataSource;
    private final String contactId;
    private final MaybeEmitter observer;

    private FetchContactConsumer(ContactsDatabase dataSource, String contactId, MaybeEmitter observer  ) {
        this.dataSource = dataSource;
        this.contactId = contactId;
        this.observer = observer;
    }

    public static Consumer create(ContactsDatabase dataSource, String contactId, MaybeEmitter observer) {
        return new FetchContactConsumer(dataSource, contactId, observer);
    }

    @Override
    public void accept(Object o) {
        // Emits the contact when found, otherwise completes empty
        dataSource.queryContact(contactId, (SQLiteDatabase) o)
                .ifPresentOrElse(EmitContactConsumer.create(observer),
                        CompleteRunnable.create(observer));
    }
}
