/*
 * Stream consumer that pushes one contact status onto each conversation it receives, leaving the
 * write and the row refresh to ConversationsAdapter.updateContact.
 */
package com.drabenex.crackme.conversations.adapter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

final class ApplyStatusConsumer implements Consumer {
    private final ConversationsAdapter adapter;
    private final Contact status;

    private ApplyStatusConsumer(ConversationsAdapter adapter, Contact status) {
        this.adapter = adapter;
        this.status = status;
    }

    public static Consumer create(ConversationsAdapter adapter, Contact status) {
        return new ApplyStatusConsumer(adapter, status);
    }

    /**
     * The Consumer is untyped, so the element arrives as Object and is cast; a non-Conversation
     * element fails with ClassCastException.
     */
    @Override
    public void accept(Object o) {
        adapter.updateContact(status, (Conversation) o);
    }
}
