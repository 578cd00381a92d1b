package com.drabenex.crackme.chat.adapter;

import com.c.a.a.g_2;

/**
 * Matches items whose id equals the given one; item ids must be non-null.
 */
final class ItemIdFilter implements g_2 {

    private final String itemId;

    private ItemIdFilter(String itemId) {
        this.itemId = itemId;
    }

    public static g_2 create(String itemId) {
        return new ItemIdFilter(itemId);
    }

    @Override
    public boolean test(Object t) {
        return ((ChatItem) t).getItemId().equals(itemId);
    }

}
