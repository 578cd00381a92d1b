/*
 * Predicate that matches a ChatItem by id. The item's id is the receiver of equals, so an item
 * with a null id throws NullPointerException.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Predicate;

final class ItemIdFilter implements Predicate {

    private final String itemId;

    private ItemIdFilter(String itemId) {
        this.itemId = itemId;
    }

    public static Predicate create(String itemId) {
        return new ItemIdFilter(itemId);
    }

    @Override
    public boolean test(Object t) {
        return ((ChatItem) t).getItemId().equals(itemId);
    }

}
