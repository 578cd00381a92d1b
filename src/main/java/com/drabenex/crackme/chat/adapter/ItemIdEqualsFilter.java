/*
 * Predicate that matches a ChatItem whose id equals the given one. The stored id is the receiver
 * of equals, so a null item id gives false but a null stored id throws.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Predicate;

final class ItemIdEqualsFilter implements Predicate {
    private final String itemId;

    private ItemIdEqualsFilter(String itemId) {
        this.itemId = itemId;
    }

    public static Predicate create(String itemId) {
        return new ItemIdEqualsFilter(itemId);
    }

    @Override
    public boolean test(Object t) {
        return itemId.equals(((ChatItem)t).getItemId());
    }
}
