package com.drabenex.crackme.core.infrastructure.persistence;

import com.drabenex.crackme.core.infrastructure.contacts.ContactDataSource;

import io.b.c_2;
import io.b.e_2;

/**
 * Defers store.shareContacts with a fixed ContactDataSource, so the store is not called until
 * invoked and is called again on each invocation.
 */
final class ShareSingle implements e_2 {

    private final SqliteMessageRepository store;
    private final ContactDataSource share;

    private ShareSingle(SqliteMessageRepository store, ContactDataSource share) {
        this.store = store;
        this.share = share;
    }

    public static e_2 create(SqliteMessageRepository store, ContactDataSource share) {
        return new ShareSingle(store, share);
    }

    @Override
    public void a(c_2 emitter) throws Exception {
        store.shareContacts(share, emitter);
    }
}
