package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.model.ChatMessage;

final class ItemNumberUpdater implements Consumer {

    private final ChatAdapter adapter;
    /**
     * updateItemNumber passes its number argument into this field, not an item id.
     */
    private final String itemId;

    private ItemNumberUpdater(ChatAdapter adapter, String itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    public static Consumer create(ChatAdapter adapter, String id) {
        return new ItemNumberUpdater(adapter, id);
    }

    @Override
    public void accept(Object t) {
        ChatMessage chatMessage = (ChatMessage) t;
        int index = adapter.items.findIndex(chatMessage);
        // Parsed as a decimal int, so "12" gives 12; a non-numeric string throws
        // NumberFormatException before the notify.
        chatMessage.updateAttachmentState(Integer.valueOf(itemId).intValue());
        adapter.notifyItemChanged(index);
    }
}
