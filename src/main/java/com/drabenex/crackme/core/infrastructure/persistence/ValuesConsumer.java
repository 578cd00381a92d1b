package com.drabenex.crackme.core.infrastructure.persistence;

import android.content.ContentValues;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.c.i.media.MediaItem;

/**
 * Pairs a Message with one ContentValues, and that same values instance reaches
 * putAttachmentValues on every accept call.
 */
final class ValuesConsumer implements d_2 {

    private final SqliteMessageRepository store;
    private final Message entity;
    private final ContentValues values;

    private ValuesConsumer(SqliteMessageRepository store, Message entity, ContentValues values) {
        this.store = store;
        this.entity = entity;
        this.values = values;
    }

    public static d_2 create(SqliteMessageRepository store, Message entity, ContentValues values) {
        return new ValuesConsumer(store, entity, values);
    }

    /**
     * Unlike the other consumers, the argument here must be a MediaItem, not a SQLiteDatabase.
     */
    @Override
    public void accept(Object o) {
        store.putAttachmentValues(entity, values, (MediaItem) o);
    }
}
