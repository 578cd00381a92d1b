package com.drabenex.crackme.conversations.adapter;

import com.c.a.a.d_2;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

/**
 * Sets the given contact on the received conversation and refreshes its row. The row does not
 * move.
 */
final class ApplyStatusConsumer implements d_2 {
    private final ConversationsAdapter adapter;
    private final Contact status;

    private ApplyStatusConsumer(ConversationsAdapter adapter, Contact status) {
        this.adapter = adapter;
        this.status = status;
    }

    public static d_2 create(ConversationsAdapter adapter, Contact status) {
        return new ApplyStatusConsumer(adapter, status);
    }

    @Override
    public void accept(Object o) {
        adapter.updateContact(status, (Conversation) o);
    }
}
