/*
 * Declares conversation synchronisation operations. These cover a Completable sync of one
 * conversation, a request by ID, and range sync between two long bounds for a contact and message
 * ID. Checks for synced ranges and conversations, a deletion notice and removal are also declared.
 */
package com.drabenex.crackme.core.chat.sync;

import com.drabenex.crackme.core.util.ContactsService;
import com.drabenex.crackme.core.conversation.Conversation;

public interface ConversationSyncer extends ContactsService {

    io.reactivex.Completable syncConversation(Conversation conversation);

    void requestConversation(String conversationId);

    void syncRange(String contactId, long from, long to, String messageId);

    boolean hasSyncedRange(String conversationId, long from, long to);

    void sendDeleteConversation(String conversationId);

    boolean isSynced(String conversationId);

    void removeConversation(String conversationId);
}
