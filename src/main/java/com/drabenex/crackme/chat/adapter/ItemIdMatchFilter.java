/*
 * Predicate that ChatAdapter.updateProgress uses to match a ChatItem by id. The item's id is the
 * receiver of equals, so a null item id throws NullPointerException.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Predicate;

final class ItemIdMatchFilter implements Predicate {
    private final String itemId;

    private ItemIdMatchFilter(String itemId) {
        this.itemId = itemId;
    }

    public static Predicate create(String itemId) {
        return new ItemIdMatchFilter(itemId);
    }

    @Override
    public boolean test(Object t) {
        return ((ChatItem) t).getItemId().equals(itemId);
    }
}
