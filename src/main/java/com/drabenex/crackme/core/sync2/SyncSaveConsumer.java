package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.DeletionEvent;

import io.b.d.f_2;

/**
 * Forwards each DeletionEvent to SyncTask.save, which is package-private, so this class must stay
 * in sync2.
 */
final class SyncSaveConsumer implements f_2 {

    private final SyncTask owner;

    private SyncSaveConsumer(final SyncTask owner) {
        this.owner = owner;
    }

    public static f_2 create(final SyncTask owner) {
        return new SyncSaveConsumer(owner);
    }

    @Override
    public void a(final Object object) {
        owner.save((DeletionEvent) object);
    }
}
