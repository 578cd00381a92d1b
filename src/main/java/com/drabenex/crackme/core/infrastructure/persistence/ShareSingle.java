/*
 * A Completable source rather than a Single one. On each subscription it passes the captured
 * ContactDataSource and the subscriber's CompletableEmitter to
 * SqliteMessageRepository.shareContacts. The Completable ends only when shareContacts signals
 * completion or error, and it carries no value.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class ShareSingle implements CompletableOnSubscribe {

    private final SqliteMessageRepository store;
    private final ContactDataSource share;

    private ShareSingle(SqliteMessageRepository store, ContactDataSource share) {
        this.store = store;
        this.share = share;
    }

    public static CompletableOnSubscribe create(SqliteMessageRepository store, ContactDataSource share) {
        return new ShareSingle(store, share);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        store.shareContacts(share, emitter);
    }
}
