/*
 * A predicate built for each lookup by ConversationMenu.findConversation. It matches a ChatMenu
 * only when getMenuItemId equals the id captured at creation, and the item's list position plays
 * no part.
 */
package com.drabenex.crackme.menu;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.chat.options.ChatMenu;

final class ConversationIdFilter implements Predicate {

    private final int conversationId;

    private ConversationIdFilter(int conversationId) {
        this.conversationId = conversationId;
    }

    public static Predicate create(int conversationId) {
        return new ConversationIdFilter(conversationId);
    }

    @Override
    public boolean test(Object chatMenu) {
        return ((ChatMenu) chatMenu).getMenuItemId() == conversationId;
    }
}
