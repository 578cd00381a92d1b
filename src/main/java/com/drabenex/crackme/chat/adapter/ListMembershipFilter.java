package com.drabenex.crackme.chat.adapter;

import com.c.a.a.g_2;

import java.util.List;

/**
 * Matches items whose id string is contained in the given list, using the list's contains.
 */
final class ListMembershipFilter implements g_2 {

    private final List items;

    private ListMembershipFilter(List items) {
        this.items = items;
    }

    public static g_2 create(List items) {
        return new ListMembershipFilter(items);
    }

    @Override
    public boolean test(Object t) {
        return items.contains(((ChatItem) t).getItemId());
    }
}
