package com.drabenex.crackme.chat.adapter;

import com.c.a.a.d_2;

/**
 * Calls send on every item it receives; it holds no state, so one shared instance serves.
 */
final class ItemResender implements d_2 {
    private static final ItemResender instance = new ItemResender();

    private ItemResender() {
    }

    public static d_2 getInstance() {
        return instance;
    }

    @Override
    public void accept(Object t) {
        ChatItem item = (ChatItem) t;
        item.send();
    }

}
