/*
 * Performs the write behind ContactsDatabase.saveContact each time its Completable is subscribed.
 */
package com.drabenex.crackme.core.infrastructure.database2;

import com.drabenex.crackme.core.contact.Contact;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class SaveContactOnSubscribe implements CompletableOnSubscribe {
    private final ContactsDatabase dataSource;
    private final Contact contact;

    private SaveContactOnSubscribe(ContactsDatabase dataSource, Contact contact) {
        this.dataSource = dataSource;
        this.contact = contact;
    }

    public static CompletableOnSubscribe create(ContactsDatabase dataSource, Contact contact) {
        return new SaveContactOnSubscribe(dataSource, contact);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // The data source is read at subscription time, so setDataSource must have completed
        // before this.
        dataSource.dataSource.execute(InsertContactConsumer.create(dataSource, contact));
        // Completion is emitted as soon as execute returns; if execute throws, this line is
        // skipped and the Completable ends with an error.
        emitter.onComplete();
    }
}
