package com.drabenex.crackme.chat.adapter;

import com.c.a.a.d_2;

/**
 * Calls cancel on every item it receives; stateless, so one shared instance.
 */
final class ItemCanceller implements d_2 {
    private static final ItemCanceller instance = new ItemCanceller();

    private ItemCanceller() {
    }

    public static d_2 getInstance() {
        return instance;
    }

    @Override
    public void accept(Object t) {
        ChatItem item = (ChatItem) t;
        item.cancel();
    }

}
