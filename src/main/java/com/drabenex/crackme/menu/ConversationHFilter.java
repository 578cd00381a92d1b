/*
 * A stateless singleton predicate that keeps ChatMenu items whose isDismissible is true;
 * ConversationMenu.bindFilteredMenu uses it to pick the items for PrimaryMenuBinder.
 */
package com.drabenex.crackme.menu;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.chat.options.ChatMenu;

final class ConversationHFilter implements Predicate{

    private static final ConversationHFilter INSTANCE = new ConversationHFilter();

    private ConversationHFilter(){}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object conversation) {
        return ((ChatMenu) conversation).isDismissible();
    }
}
