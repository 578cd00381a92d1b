/*
 * Declares message persistence. It covers a save, deletes by ID, by ID list or by conversation,
 * Single reads returning lists, counts and timestamps, and Maybe reads and observers that may
 * yield nothing. Reads select by conversation, ID list, or a range given by a message ID.
 */
package com.drabenex.crackme.core.message;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface MessageRepository {

    void saveMessage(Message2 message);

    Single<List<Message2>> getMessages(String conversationId);
    Single<List<Message2>> getMediaMessages(String conversationId);

    Single<List<Message2>> getMessagesInRange(String conversationId, String messageId);

    void deleteMessages(List<String> lastMessageIds);

    Maybe<List<Message2>> observeMessages();

    Single<List<Message2>> getMessagesByIds(List<String> remainingMessageIds);

    Maybe<List<Message2>> observeRecentMessages();

    Maybe<Message2> findLatestMessage(String conversationId);

    Maybe<Message2> getLatestMessage();
    Maybe<Message2> findMessage(String messageId);

    void deleteMessage(String messageId);

    void deleteConversationMessages(String conversationId);

    Maybe<List<Message2>> getUnreadMessages(String conversationId);
    Single<Integer> countUnread(String fromId);

    Single<Long> getLastUpdatedAt(String contact);
}
