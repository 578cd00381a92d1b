/*
 * Consumer bound to one ChatAdapter that hands each ChatItem to removeItem. That method deletes
 * the item from the sorted list and notifies the removal at the item's former index.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Consumer;

final class ItemRemover implements Consumer {

    private final ChatAdapter adapter;

    private ItemRemover(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    public static Consumer create(ChatAdapter adapter) {
        return new ItemRemover(adapter);
    }

    @Override
    public void accept(Object t) {
        ChatItem chatItem = (ChatItem) t;
        adapter.removeItem(chatItem);
    }

}
