package com.drabenex.crackme.menu;

import com.c.a.a.g_2;
import com.drabenex.crackme.chat.options.ChatMenu;

/**
 * Matches an option whose menu item id equals the given id. A new filter is built for each lookup.
 */
final class ConversationIdFilter implements g_2 {

    private final int conversationId;

    private ConversationIdFilter(int conversationId) {
        this.conversationId = conversationId;
    }

    public static g_2 create(int conversationId) {
        return new ConversationIdFilter(conversationId);
    }

    @Override
    public boolean test(Object chatMenu) {
        return ((ChatMenu) chatMenu).getMenuItemId() == conversationId;
    }
}
