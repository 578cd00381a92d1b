/*
 * Loads a page of a conversation's messages ending at a given anchor message, for
 * SqliteMessageRepository.getMessagesInRange. It runs two queries on the same database handle:
 * first the anchor's creation time, then the page of messages created at or before that time. The
 * rows are converted by the repository and handed to the Single's emitter, as an empty list when
 * the anchor id is not stored.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.message.Message2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleEmitter;

final class MessagesBeforeConsumer implements Consumer {
    private final SqliteMessageRepository repository;
    private final String messageId;
    private final String conversationId;
    private final SingleEmitter emitter;

    private MessagesBeforeConsumer(SqliteMessageRepository repository,
                                   String messageId, String conversationId, SingleEmitter emitter) {
        this.repository = repository;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.emitter = emitter;
    }

    public static Consumer create(SqliteMessageRepository repository,
                             String messageId, String conversationId, SingleEmitter emitter) {
        return new MessagesBeforeConsumer(repository, messageId, conversationId, emitter);
    }

    @Override
    public void accept(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        List<Message2> messages = new ArrayList<>();
        // The anchor is looked up by its id alone, not restricted to the conversation.
        Cursor createdAt = db.query("Messages",
                new String[]{"MessageCreatedAt"},
                "MessageId=?",
                new String[]{messageId},
                null,
                null,
                null);
        if (createdAt.getCount() > 0) {
            createdAt.moveToFirst();
            long timestamp = createdAt.getLong(0);
            String orderByCreatedAt = "MessageCreatedAt DESC ";
            // The <= comparison keeps the anchor itself and any message sharing its timestamp;
            // with the anchor at 1000 and messages at 900, 1000 and 1100, the page is 1000 then
            // 900, newest first and capped at the page size.
            Cursor cursor = db.query("Messages",
                    repository.database,
                    "ConversationId=? AND "
                            + "MessageCreatedAt<=?",
                    new String[]{conversationId, String.valueOf(timestamp)},
                    null, null, orderByCreatedAt,
                    String.valueOf(SessionConfig.getPageSize()));
            if (cursor.getCount() > 0) {
                messages.addAll(repository.readMessages(cursor));
            }
            cursor.close();
        }
        createdAt.close();
        emitter.onSuccess(messages);
    }
}
