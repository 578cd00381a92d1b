/*
 * A stateless singleton predicate that keeps ChatMenu items whose isDeleteEnabled is true;
 * ConversationMenu.bindOtherMenu uses it to pick the items for SecondaryMenuBinder.
 */
package com.drabenex.crackme.menu;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.chat.options.ChatMenu;

final class ConversationGFilter implements Predicate {

    private static final ConversationGFilter INSTANCE = new ConversationGFilter();

    private ConversationGFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object conversation) {
        return ((ChatMenu) conversation).isDeleteEnabled();
    }
}
