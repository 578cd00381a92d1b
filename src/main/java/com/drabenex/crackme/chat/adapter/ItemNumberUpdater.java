/*
 * Consumer that ChatAdapter.updateProgress builds for each call. It parses the percentage text to
 * an int, stores it in the ChatMessage's attachment state and then refreshes that message's row.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.model.ChatMessage;

final class ItemNumberUpdater implements Consumer {

    private final ChatAdapter adapter;
    private final String percentage;

    private ItemNumberUpdater(ChatAdapter adapter, String percentage) {
        this.adapter = adapter;
        this.percentage = percentage;
    }

    public static Consumer create(ChatAdapter adapter, String percentage) {
        return new ItemNumberUpdater(adapter, percentage);
    }

    @Override
    public void accept(Object t) {
        ChatMessage chatMessage = (ChatMessage) t;
        int index = adapter.items.findIndex(chatMessage);
        // "42" becomes 42. Text such as "42%" throws NumberFormatException here, before the state
        // changes and before any notify call.
        chatMessage.updateAttachmentState(Integer.valueOf(percentage).intValue());
        adapter.notifyItemChanged(index);
    }
}
