/*
 * Deletes one conversation handed over by the adapter from both of its collections and reports the
 * removed row.
 */
package com.drabenex.crackme.conversations.adapter;

import android.util.Log;

import java.util.NoSuchElementException;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class DeleteConversationConsumer implements Consumer {

    private final ConversationsAdapter adapter;

    private DeleteConversationConsumer(ConversationsAdapter adapter) {
        this.adapter = adapter;
    }

    public static Consumer create(ConversationsAdapter adapter) {
        return new DeleteConversationConsumer(adapter);
    }

    @Override
    public void accept(Object o) {
        try {
            // The index is read first because removeAt needs the position the row held; the list
            // entry is removed before the sorted-set entry.
            int index = adapter.conversationSet.findIndex((Conversation) o);
            adapter.removeFromList((Conversation) o);
            adapter.removeAt(index);
        } catch (NoSuchElementException ex) {
            // A NoSuchElementException here is logged and not rethrown.
            Log.e("ConversationsAdapter", "Can't delete conversation due to " + ex.getMessage());
        }
    }
}
