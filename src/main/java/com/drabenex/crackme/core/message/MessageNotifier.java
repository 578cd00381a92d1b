/*
 * Declares sending a message-deletion notice and notifying about a message.
 */
package com.drabenex.crackme.core.message;

import com.drabenex.crackme.core.util.ContactsService;

public interface MessageNotifier extends ContactsService {

    void sendDeleteMessage(String conversationId, String messageId);

    void notifyMessage(Message2 message);
}
