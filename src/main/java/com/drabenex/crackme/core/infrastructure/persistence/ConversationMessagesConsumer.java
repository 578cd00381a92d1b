/*
 * Loads the newest page of one conversation's messages for SqliteMessageRepository.getMessages.
 * The data source calls accept with the SQLiteDatabase, the repository converts the rows, and the
 * list is delivered once to the Single's emitter, as an empty list when the conversation has no
 * messages.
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

final class ConversationMessagesConsumer implements Consumer {
    private final SqliteMessageRepository repository;
    private final String conversationId;
    private final SingleEmitter emitter;

    private ConversationMessagesConsumer(SqliteMessageRepository repository, String conversationId, SingleEmitter emitter) {
        this.repository = repository;
        this.conversationId = conversationId;
        this.emitter = emitter;
    }

    public static Consumer create(SqliteMessageRepository repository, String conversationId, SingleEmitter emitter) {
        return new ConversationMessagesConsumer(repository, conversationId, emitter);
    }

    @Override
    public void accept(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        List<Message2> messages = new ArrayList<>();
        String orderByCreatedAt = "MessageCreatedAt DESC ";
        // Newest first, capped at SessionConfig.getPageSize() rows: with a page size of 20 and 50
        // stored messages, the 20 most recently created come back, the latest at index 0.
        Cursor cursor = db.query("Messages",
                repository.database,
                "ConversationId=?",
                new String[]{conversationId}, null, null, orderByCreatedAt,
                String.valueOf(SessionConfig.getPageSize()));
        if (cursor.getCount() > 0) {
            messages.addAll(repository.readMessages(cursor));
        }
        cursor.close();
        emitter.onSuccess(messages);
    }
}
