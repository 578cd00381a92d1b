package com.drabenex.crackme.chat.adapter;

import com.c.a.a.g_2;

final class ItemIdEqualsFilter implements g_2 {
    private final String itemId;

    private ItemIdEqualsFilter(String itemId) {
        this.itemId = itemId;
    }

    public static g_2 create(String itemId) {
        return new ItemIdEqualsFilter(itemId);
    }

    @Override
    public boolean test(Object t) {
        // Matches the given id; comparing from the stored id lets a null item id give false.
        return itemId.equals(((ChatItem)t).getItemId());
    }
}
