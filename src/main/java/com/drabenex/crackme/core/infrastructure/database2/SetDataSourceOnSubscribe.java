/*
 * Installs a ContactDataSource into a ContactsDatabase when the Completable from setDataSource is
 * subscribed, then completes. Later saves and lookups read the field at their own subscription
 * time.
 */
package com.drabenex.crackme.core.infrastructure.database2;

import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class SetDataSourceOnSubscribe implements CompletableOnSubscribe {
    private final ContactsDatabase dataSource;
    private final ContactDataSource source;

    private SetDataSourceOnSubscribe(ContactsDatabase dataSource, ContactDataSource source ) {
        this.dataSource = dataSource;
        this.source = source;
    }

    public static CompletableOnSubscribe create(ContactsDatabase dataSource, ContactDataSource source) {
        return new SetDataSourceOnSubscribe(dataSource, source);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // Overwrites any earlier source, so the last setDataSource to be subscribed decides which
        // source later saves and lookups use.
        dataSource.dataSource = source;
        emitter.onComplete();
    }
}
