/*
 * Predicate that accepts a ChatItem when the given list contains that item's id, tested with the
 * list's own contains and so with equals on each element.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Predicate;

import java.util.List;

final class ListMembershipFilter implements Predicate {

    private final List items;

    private ListMembershipFilter(List items) {
        this.items = items;
    }

    public static Predicate create(List items) {
        return new ListMembershipFilter(items);
    }

    @Override
    public boolean test(Object t) {
        return items.contains(((ChatItem) t).getItemId());
    }
}
