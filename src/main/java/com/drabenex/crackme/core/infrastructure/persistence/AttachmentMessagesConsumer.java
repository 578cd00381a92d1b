/*
 * Loads the audio, image and video messages of one conversation, oldest first, and hands the list
 * to a Single's emitter. SqliteMessageRepository.getMediaMessages builds it around the
 * subscriber's emitter and passes it to its data source, which calls accept with the open
 * SQLiteDatabase; the repository supplies the column projection and the row-to-message conversion.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.message.Message2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleEmitter;

final class AttachmentMessagesConsumer implements Consumer {
    private final SqliteMessageRepository repository;
    private final String conversationId;
    private final SingleEmitter emitter;

    private AttachmentMessagesConsumer(SqliteMessageRepository repository, String conversationId, SingleEmitter emitter) {
        this.repository = repository;
        this.conversationId = conversationId;
        this.emitter = emitter;
    }

    public static Consumer create(SqliteMessageRepository repository, String conversationId, SingleEmitter emitter) {
        return new AttachmentMessagesConsumer(repository, conversationId, emitter);
    }

    @Override
    public void accept(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        List<Message2> messages = new ArrayList<>();
        // The three type names are bound as arguments of the IN list, and rows are ordered by
        // MessageCreatedAt ascending with no limit.
        Cursor cursor = db.query("Messages",
                repository.database,
                "ConversationId=? AND "
                        + "MessageType IN "
                        + "(?,?,?)",
                new String[]{conversationId,
                        "audio",
                        "image",
                        "video"},
                null,
                null,
                "MessageCreatedAt");
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                messages.add(repository.readMessage(cursor));
            }
        }
        // The cursor is closed before emitting, and a conversation with no media still emits an
        // empty list rather than no value.
        cursor.close();
        emitter.onSuccess(messages);
    }
}
