package com.drabenex.crackme.core.message;

import io.b.j_2;
import io.b.u;

import java.util.List;

/**
 * Messages are read by conversation id, message id or type; deletes and status marks go by id.
 */
public interface MessageRepository {

    void saveMessage(Message2 message);

    u<List<Message2>> getMessages(String conversationId);
    u<List<Message2>> getMessagesOfType(String type);

    u<List<Message2>> getMessagesInRange(String conversationId, String messageId);

    void deleteMessages(List<String> lastMessageIds);

    j_2<List<Message2>> observeMessages();

    u<List<Message2>> getMessagesByIds(List<String> remainingMessageIds);

    j_2<List<Message2>> observeRecentMessages();

    j_2<Message2> observeMessage(String messageId);

    j_2<Message2> getLatestMessage();
    j_2<Message2> findMessage(String messageId);

    void markRead(String id);

    void markDelivered(String deliveredMessageId);

    j_2<List<Message2>> observeConversation(String contact);
    u<Integer> countUnread(String fromId);

    u<Long> getLastUpdatedAt(String contact);
}
