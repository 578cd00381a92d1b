package com.drabenex.crackme.chat.adapter;

import com.c.a.a.g_2;

/**
 * Same test as ItemIdFilter: the item id must be non-null, the given id may be null.
 */
final class ItemIdMatchFilter implements g_2 {
    private final String itemId;

    private ItemIdMatchFilter(String itemId) {
        this.itemId = itemId;
    }

    public static g_2 create(String itemId) {
        return new ItemIdMatchFilter(itemId);
    }

    @Override
    public boolean test(Object t) {
        return ((ChatItem) t).getItemId().equals(itemId);
    }
}
