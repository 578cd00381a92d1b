/*
 * Stateless shared consumer that calls send() on each ChatItem. ChatAdapter.clearItems runs it
 * over every item before refreshing the whole list.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Consumer;

final class ItemResender implements Consumer {
    private static final ItemResender instance = new ItemResender();

    private ItemResender() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object t) {
        ChatItem item = (ChatItem) t;
        item.send();
    }

}
