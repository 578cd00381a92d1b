package com.drabenex.crackme.chat.adapter;

import com.c.a.a.d_2;

/**
 * Removes each received item through the adapter, keeping the list change and removal notification
 * paired.
 */
final class ItemRemover implements d_2 {

    private final ChatAdapter adapter;

    private ItemRemover(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    public static d_2 create(ChatAdapter adapter) {
        return new ItemRemover(adapter);
    }

    @Override
    public void accept(Object t) {
        ChatItem chatItem = (ChatItem) t;
        adapter.removeItem(chatItem);
    }

}
