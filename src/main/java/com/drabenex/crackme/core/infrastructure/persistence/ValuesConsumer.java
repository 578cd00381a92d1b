/*
 * Feeds each MediaItem it receives, together with a fixed Message2 and ContentValues, into
 * SqliteMessageRepository.putAttachmentValues. Anything putAttachmentValues leaves in the values
 * is still there when the next item arrives.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.content.ContentValues;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.c.i.media.MediaItem;

/**
 * Pairs a Message2 with one ContentValues, and that same values instance reaches
 * putAttachmentValues on every accept call.
 */
final class ValuesConsumer implements Consumer {

    private final SqliteMessageRepository store;
    private final Message2 entity;
    private final ContentValues values;

    private ValuesConsumer(SqliteMessageRepository store, Message2 entity, ContentValues values) {
        this.store = store;
        this.entity = entity;
        this.values = values;
    }

    public static Consumer create(SqliteMessageRepository store, Message2 entity, ContentValues values) {
        return new ValuesConsumer(store, entity, values);
    }

    @Override
    public void accept(Object o) {
        // The argument must be a MediaItem, or ClassCastException is thrown before
        // putAttachmentValues runs.
        store.putAttachmentValues(entity, values, (MediaItem) o);
    }
}
