/*
 * Stores chat messages in the SQLite table Messages and serves them as RxJava Singles, Maybes and
 * Completables. Each operation hands a callback to dataSource.execute, which supplies the
 * SQLiteDatabase; most query methods wrap that call in create(...) so the query runs on each
 * subscription, and several delegate the callback to the package's consumer classes.
 * toContentValues turns a Message2 into a row and readMessage turns a row back, both keyed by
 * column name, with the attachment columns chosen by the message type. onCreate and onUpgrade
 * define the schema, and dataSource has to be set through setDataSource before the other methods
 * reach it.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageBuilder;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.c.i.media.AudioItem;
import com.drabenex.crackme.core.c.i.media.ImageItem;
import com.drabenex.crackme.core.c.i.media.VideoItem;
import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public class SqliteMessageRepository implements MessageRepository, DatabaseTable {

    /**
     * Starts as null and, within this class, is assigned only when the Completable returned by
     * setDataSource is subscribed.
     */
    ContactDataSource dataSource;

    /**
     * Column projection passed to most queries here and in the consumer classes; it names the same
     * 17 columns as the CREATE TABLE statement, and since readMessage finds each column by name,
     * their order does not matter.
     */
    String[] database = new String[]{"MessageId",
            "MessageType",
            "MessageBody",
            "ConversationId",
            "MessageCreatedAt",
            "MessageDeliveredAt",
            "MessageUpdatedAt",
            "MessageSenderId",
            "MessageStatus",
            "MessageIsRead",
            "MessageAttachmentRemotePath",
            "MessageAttachmentLocalPath",
            "MessageAttachmentType",
            "MessageAttachmentStatus",
            "MessageAttachmentOrientation",
            "MessageAttachmentThumbnail",
            "MessageAttachmentLength"
    };

    /**
     * A replace deletes the old row and inserts the new one, so columns that toContentValues
     * leaves unset end up null; resaving an image message as a text message clears its attachment
     * columns.
     */
    @Override
    public void saveMessage(Message2 message) {
        // Replaces any stored row with the same message id.
        dataSource.execute(db -> db.insertWithOnConflict("Messages", null,
                toContentValues(message), SQLiteDatabase.CONFLICT_REPLACE));
    }

    /**
     * Maps the message fields to their columns, storing the read flag as 1 or 0, the value
     * getUnreadMessages and countUnread match against "0". Attachment columns are filled only when
     * the message has a first attachment and its type is image, video or audio; the cast then
     * assumes the attachment's class matches the type and throws ClassCastException if it does
     * not.
     */
    private ContentValues toContentValues(Message2 message) {
        ContentValues values = new ContentValues();
        values.put("MessageId", message.getId());
        values.put("MessageType", message.getType());
        values.put("MessageBody", message.getBody());
        values.put("ConversationId", message.getConversationId());
        values.put("MessageCreatedAt", message.getCreatedAt());
        values.put("MessageDeliveredAt", message.getDeliveredAt());
        values.put("MessageUpdatedAt", message.getUpdatedAt());
        values.put("MessageSenderId", message.getSender());
        values.put("MessageStatus", message.getStatus());
        values.put("MessageIsRead", message.isLocalRead() ? 1 : 0);
        message.getFirstAttachment()
                .ifPresent(attachment -> {
                    if ("image".equals(message.getType())) {
                        putImageAttachment(values, (ImageItem) attachment);
                    }
                    if ("video".equals(message.getType())) {
                        putVideoAttachment(values, (VideoItem) attachment);
                    }
                    if ("audio".equals(message.getType())) {
                        putAudioAttachment(values, (AudioItem) attachment);
                    }
                });
        return values;
    }

    /**
     * Audio rows have no orientation or thumbnail, so those columns are set to null explicitly and
     * the duration goes to MessageAttachmentLength; the other four columns follow the same mapping
     * as the image and video writers.
     */
    private void putAudioAttachment(ContentValues values, AudioItem attachment) {
        values.put("MessageAttachmentRemotePath",
                attachment.getTitle());
        values.put("MessageAttachmentLocalPath",
                attachment.getUrl());
        values.put("MessageAttachmentType",
                attachment.getMediaType());
        values.put("MessageAttachmentStatus",
                attachment.getType());
        values.put("MessageAttachmentLength",
                attachment.getDuration());
        values.putNull("MessageAttachmentOrientation");
        values.putNull("MessageAttachmentThumbnail");
    }

    /**
     * Video rows fill all seven attachment columns: caption goes to MessageAttachmentOrientation,
     * preview to MessageAttachmentThumbnail and duration to MessageAttachmentLength, the same
     * columns readVideoAttachment reads back.
     */
    private void putVideoAttachment(ContentValues values, VideoItem attachment) {
        values.put("MessageAttachmentRemotePath",
                attachment.getTitle());
        values.put("MessageAttachmentLocalPath",
                attachment.getUrl());
        values.put("MessageAttachmentType",
                attachment.getMediaType());
        values.put("MessageAttachmentStatus",
                attachment.getType());
        values.put("MessageAttachmentOrientation",
                attachment.getCaption());
        values.put("MessageAttachmentThumbnail",
                attachment.getPreview());
        values.put("MessageAttachmentLength",
                attachment.getDuration());
    }

    /**
     * Images have no duration, so MessageAttachmentLength is set to null; the other columns match
     * the video mapping.
     */
    private void putImageAttachment(ContentValues values, ImageItem attachment) {
        values.put("MessageAttachmentRemotePath",
                attachment.getTitle());
        values.put("MessageAttachmentLocalPath",
                attachment.getUrl());
        values.put("MessageAttachmentType",
                attachment.getMediaType());
        values.put("MessageAttachmentStatus",
                attachment.getType());
        values.put("MessageAttachmentOrientation",
                attachment.getCaption());
        values.put("MessageAttachmentThumbnail",
                attachment.getPreview());
        values.putNull("MessageAttachmentLength");
    }

    @Override
    public Single<List<Message2>> getMessages(String conversationId) {
        // The query runs in ConversationMessagesConsumer, once per subscription to the returned
        // Single.
        return Single.create(emitter -> dataSource.execute(
                ConversationMessagesConsumer.create(this, conversationId, emitter)));
    }


    /**
     * Converts every row after the cursor's current position, so it needs a fresh cursor placed
     * before the first row; after a moveToFirst the row already under the cursor would be skipped.
     * Returns an empty list when no rows remain and leaves closing the cursor to the caller.
     */
    List<Message2> readMessages(Cursor cursor) {
        List<Message2> messages = new ArrayList<>();

        while (cursor.moveToNext()) {
            messages.add(readMessage(cursor));
        }

        return messages;
    }

    @Override
    public Single<List<Message2>> getMessagesInRange(String conversationId,
                                                String beforeId) {
        // MessagesBeforeConsumer.create takes the anchor id before the conversation id, the
        // reverse of this method's parameter order.
        return Single.create(emitter -> dataSource.execute(
                MessagesBeforeConsumer.create(this, beforeId, conversationId, emitter)));
    }

    @Override
    public Single<List<Message2>> getMediaMessages(String conversationId) {


        // Media messages come back oldest first and without a page limit, unlike getMessages.
        return Single.create(emitter -> dataSource.execute(
                AttachmentMessagesConsumer.create(this, conversationId, emitter)));
    }

    @Override
    public Maybe<Message2> findLatestMessage(String conversationId) {
        // Reuses getLatestMessage(conversationId, db) inside the data source callback, so the
        // newest message by creation time is read with the same database handle.
        return Maybe.create(emitter -> dataSource.execute(db -> {
            Optional<Message2> latestMessage = getLatestMessage(conversationId, db);
            // Emits the latest message if there is one, otherwise completes empty.
            latestMessage.ifPresentOrElse(emitter::onSuccess, OnCompleteRunnable.create(emitter));
        }));
    }


    @Override
    public Maybe<Message2> findMessage(String messageId) {

        return Maybe.create(emitter -> dataSource.execute(db -> {
            // MessageId is the primary key, so at most one row matches; when none does, the Maybe
            // completes empty instead of signalling an error.
            Cursor cursor = db.query("Messages",
                    database,
                    "MessageId=?",
                    new String[]{messageId}, null, null, null);
            if (cursor.getCount() == 0) {
                emitter.onComplete();
            } else {
                cursor.moveToFirst();
                emitter.onSuccess(readMessage(cursor));
            }
            cursor.close();
        }));

    }

    @Override
    public void deleteMessage(String messageId) {
        // Deleting an id that is not stored removes nothing and reports nothing.
        dataSource.execute(db -> db.delete("Messages", "MessageId=?", new String[]{messageId}));

    }

    @Override
    public void deleteMessages(List<String> messageIds) {
        // The IN list is built into the SQL text instead of bound as arguments: each id is quoted
        // and escaped by DatabaseUtils.sqlEscapeString, so ["a", "b'c"] becomes MessageId in
        // ('a','b''c'), and a null id turns into the text 'null' through String.valueOf.
        dataSource.execute(db -> db.delete("Messages",
                "MessageId in (" + com.annimon.stream.Stream.of(messageIds)
                        .map((String id) -> DatabaseUtils.sqlEscapeString(String.valueOf(id)))
                        .collect(com.annimon.stream.Collectors.joining(",")) + ")",
                null));
    }

    @Override
    public void deleteConversationMessages(String conversationId) {
        // Removes every message of the conversation in one statement.
        dataSource.execute(db -> db.delete("Messages", "ConversationId=?", new String[]{conversationId}));
    }


    @Override
    public Maybe<List<Message2>> getUnreadMessages(String conversationId) {
        return Maybe.create(emitter -> dataSource.execute(db -> {
            // Unread rows are those whose MessageIsRead was stored as 0 by toContentValues; with
            // none the Maybe completes empty, otherwise all of them are emitted in no set order,
            // since there is no ORDER BY.
            Cursor cursor = db.query("Messages",
                    database,
                    "ConversationId=? AND MessageIsRead=?",
                    new String[]{conversationId, "0"}, null, null, null);
            if (cursor.getCount() == 0) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(readMessages(cursor));
            }
            cursor.close();
        }));

    }

    @Override
    public Single<Integer> countUnread(String conversationId) {
        return Single.create(emitter -> dataSource.execute(db -> {
            // Same filter as getUnreadMessages, but only the row count is emitted, so a
            // conversation with no unread messages yields 0 rather than an empty completion.
            Cursor cursor = db.query("Messages",
                    database,
                    "ConversationId=? AND MessageIsRead=?",
                    new String[]{conversationId, "0"}, null, null, null);
            emitter.onSuccess(Integer.valueOf(cursor.getCount()));
            cursor.close();
        }));
    }


    Message2 readMessage(Cursor cursor) {
        // Builds a Message2 from the cursor's current row, so the caller must already have moved
        // the cursor onto a row. Columns are found by name, and an attachment item is added only
        // for the types audio, image and video; any other type gives a message with no attachment.
        String type = cursor.getString(
                cursor.getColumnIndex("MessageType"));
        MessageBuilder builder = new MessageBuilder()
                .withId(cursor.getString(
                        cursor.getColumnIndex("MessageId")))
                .withConversationId(cursor.getString(
                        cursor.getColumnIndex("ConversationId")))
                .withType(type)
                .withBody(cursor.getString(
                        cursor.getColumnIndex("MessageBody")))
                .withCreatedAt(cursor.getLong(
                        cursor.getColumnIndex("MessageCreatedAt")))
                .withDeliveredAt(cursor.getLong(
                        cursor.getColumnIndex("MessageDeliveredAt")))
                .withUpdatedAt(cursor.getLong(
                        cursor.getColumnIndex("MessageUpdatedAt")))
                .withSender(cursor.getString(
                        cursor.getColumnIndex("MessageSenderId")))
                .withStatus(cursor.getInt(
                        cursor.getColumnIndex("MessageStatus")))
                .withLocalRead(cursor.getInt(
                        cursor.getColumnIndex("MessageIsRead")) > 0);
        if("audio".equals(type)) {
            AudioItem audioItem = readAudioAttachment(cursor);
            builder.addAttachment(audioItem);
        }

        if("image".equals(type)) {
            ImageItem imageItem = readImageAttachment(cursor);
            builder.addAttachment(imageItem);
        }

        if("video".equals(type)) {
            VideoItem videoItem = readVideoAttachment(cursor);
            builder.addAttachment(videoItem);
        }

        return builder.build();
    }

    /**
     * Reads MessageAttachmentThumbnail into title and MessageAttachmentOrientation into caption,
     * then passes them, with both paths, the status and the length, to the VideoItem constructor.
     */
    private VideoItem readVideoAttachment(Cursor cursor) {
        String url = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentLocalPath"));
        String remoteUrl = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentRemotePath"));
        String title = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentThumbnail"));
        String caption = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentOrientation"));
        int type = cursor.getInt(
                cursor.getColumnIndex("MessageAttachmentStatus"));
        long duration = cursor.getLong(
                cursor.getColumnIndex("MessageAttachmentLength"));
        return new VideoItem(remoteUrl, url, caption, title, type, duration);
    }

    /**
     * Reads the same columns as the video reader except MessageAttachmentLength, which image rows
     * store as null.
     */
    private ImageItem readImageAttachment(Cursor cursor) {
        String url = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentLocalPath"));
        String remoteUrl = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentRemotePath"));
        String title = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentThumbnail"));
        String caption = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentOrientation"));
        int type = cursor.getInt(
                cursor.getColumnIndex("MessageAttachmentStatus"));
        return new ImageItem(remoteUrl, url, caption, title, type);
    }


    /**
     * Audio needs only the two paths, the length and the status; none of the three readers reads
     * MessageAttachmentType back.
     */
    private AudioItem readAudioAttachment(Cursor cursor) {
        String url = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentLocalPath"));
        String remoteUrl = cursor.getString(
                cursor.getColumnIndex("MessageAttachmentRemotePath"));
        long duration = cursor.getLong(
                cursor.getColumnIndex("MessageAttachmentLength"));
        int type = cursor.getInt(
                cursor.getColumnIndex("MessageAttachmentStatus"));
        return new AudioItem(remoteUrl, url, type, duration);
    }

    @Override
    public Single<Long> getLastUpdatedAt(String conversationId) {
        // Holds the message count of the conversation.
        long[] ids = new long[1];
        // The count is taken when this method is called, not on subscription; the Single then
        // emits whatever ids[0] holds, which starts at 0.
        dataSource.execute(db -> {
            Cursor cursor = db.query("Messages",
                    database,
                    "ConversationId=?",
                    new String[]{conversationId}, null, null, null);
            ids[0] = cursor.getCount();
            cursor.close();
        });
        return Single.create(emitter -> emitter.onSuccess(Long.valueOf(ids[0])));
    }

    @Override
    public Maybe<List<Message2>> observeMessages() {
        return Maybe.create(emitter -> dataSource.execute(db -> {
            // Selects messages from every conversation whose MessageStatus is 0 or 3; with none
            // the Maybe completes empty.
            Cursor cursor = db.query("Messages",
                    database,
                    "MessageStatus IN (?,?)",
                    new String[]{String.valueOf(0), String.valueOf(3)}, null, null, null);
            if (cursor.getCount() == 0) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(readMessages(cursor));
            }
            cursor.close();
        }));
    }

    @Override
    public Maybe<List<Message2>> observeRecentMessages() {
        return Maybe.create(emitter -> dataSource.execute(db -> {
            // Filters on MessageAttachmentStatus rather than MessageStatus, matching 5 or 2 across
            // all conversations; rows whose attachment status is null, such as text messages,
            // never match.
            Cursor cursor = db.query("Messages",
                    database,
                    "MessageAttachmentStatus IN (?,?)",
                    new String[]{String.valueOf(5), String.valueOf(2)}, null, null, null);
            if (cursor.getCount() == 0) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(readMessages(cursor));
            }
            cursor.close();
        }));

    }

    @Override
    public Single<List<Message2>> getMessagesByIds(List<String> recentLoadedMessages) {
        return Single.create(emitter -> dataSource.execute(db -> {
            List<Message2> messages = new ArrayList<>();
            // Selects all columns with no ORDER BY, so rows come back in no guaranteed order; the
            // ids are escaped and joined as in deleteMessages. Unlike the Maybe queries, no
            // matching row still emits an empty list.
            Cursor cursor = db.rawQuery(String.format("Select * from %s where %s IN (%s)",
                    "Messages", "MessageId",
                    com.annimon.stream.Stream.of(recentLoadedMessages)
                            .map((String id) -> DatabaseUtils.sqlEscapeString(String.valueOf(id)))
                            .collect(com.annimon.stream.Collectors.joining(","))), null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    messages.add(readMessage(cursor));
                }
            }
            emitter.onSuccess(messages);
            cursor.close();
        }));
    }

    @Override
    public Maybe<Message2> getLatestMessage() {
        return Maybe.create(emitter -> dataSource.execute(db -> {
            // Across all conversations, picks the single message with MessageStatus 1, 4 or 2 that
            // has the latest MessageUpdatedAt.
            Cursor cursor = db.query("Messages",
                    database,
                    "MessageStatus IN (?,?,?)",
                    new String[]{String.valueOf(1), String.valueOf(4), String.valueOf(2)},
                    null, null, "MessageUpdatedAt DESC ", "1");
            if (cursor.getCount() == 0) {
                emitter.onComplete();
            } else {
                cursor.moveToFirst();
                emitter.onSuccess(readMessage(cursor));
            }
            cursor.close();
        }));
    }

    /**
     * Works on a database handle supplied by the caller instead of going through dataSource, which
     * lets findLatestMessage call it from inside its execute callback. Returns the newest message
     * by MessageCreatedAt, or an empty Optional for an unknown or empty conversation.
     */
    public Optional<Message2> getLatestMessage(String conversationId, SQLiteDatabase database) {
        String orderByCreatedAt = "MessageCreatedAt DESC ";
        Cursor cursor = database.query("Messages",
                this.database,
                "ConversationId=?",
                new String[]{conversationId}, null, null, orderByCreatedAt, "1");
        Optional<Message2> of;
        if (cursor.getCount() == 0) {
            of = Optional.empty();
        } else {
            cursor.moveToFirst();
            of = Optional.of(readMessage(cursor));
        }
        cursor.close();
        return of;
    }

    @Override
    public Completable setDataSource(ContactDataSource dataSource) {
        // The field is assigned only when the returned Completable is subscribed; calling this
        // method without subscribing leaves the data source unchanged.
        return Completable.create(emitter -> {
            this.dataSource = dataSource;
            emitter.onComplete();
        });
    }


    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any upgrade, whatever the old and new versions, drops the table and every stored message
        // before recreating it.
        database.execSQL("DROP TABLE IF EXISTS Messages;");
        // Kept identical to the statement in onCreate, so upgraded and fresh databases share one
        // schema.
        database.execSQL("CREATE TABLE Messages ( MessageId TEXT  PRIMARY KEY ,MessageType TEXT ,MessageBody TEXT ,ConversationId TEXT ,MessageCreatedAt INTEGER ,MessageDeliveredAt INTEGER ,MessageUpdatedAt INTEGER ,MessageSenderId TEXT ,MessageStatus INTEGER ,MessageAttachmentRemotePath TEXT ,MessageAttachmentLocalPath TEXT ,MessageAttachmentType TEXT ,MessageAttachmentStatus INTEGER ,MessageAttachmentOrientation TEXT ,MessageAttachmentThumbnail TEXT ,MessageAttachmentLength INTEGER ,MessageIsRead INTEGER  );");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Messages ( MessageId TEXT  PRIMARY KEY ,MessageType TEXT ,MessageBody TEXT ,ConversationId TEXT ,MessageCreatedAt INTEGER ,MessageDeliveredAt INTEGER ,MessageUpdatedAt INTEGER ,MessageSenderId TEXT ,MessageStatus INTEGER ,MessageAttachmentRemotePath TEXT ,MessageAttachmentLocalPath TEXT ,MessageAttachmentType TEXT ,MessageAttachmentStatus INTEGER ,MessageAttachmentOrientation TEXT ,MessageAttachmentThumbnail TEXT ,MessageAttachmentLength INTEGER ,MessageIsRead INTEGER  );");
    }

}
