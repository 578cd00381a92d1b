/*
 * Stateless shared consumer that calls cancel() on each ChatItem it gets. ChatAdapter.removeItems
 * applies it to the filtered items, which stay in the list.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Consumer;

final class ItemCanceller implements Consumer {
    private static final ItemCanceller instance = new ItemCanceller();

    private ItemCanceller() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object t) {
        ChatItem item = (ChatItem) t;
        item.cancel();
    }

}
