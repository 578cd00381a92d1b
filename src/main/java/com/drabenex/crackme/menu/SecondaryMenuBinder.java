/*
 * The Consumer used by ConversationMenu.bindOtherMenu, with the same body as PrimaryMenuBinder.
 * Each ChatMenu adds itself to the captured Menu at its index in the full conversations list,
 * found with indexOf, which is a linear search for each item.
 */
package com.drabenex.crackme.menu;

import android.view.Menu;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.options.ChatMenu;

final class SecondaryMenuBinder implements Consumer {

    private final ConversationMenu conversationMenu;
    private final Menu menu;

    private SecondaryMenuBinder(ConversationMenu conversationMenu, Menu menu) {
        this.conversationMenu = conversationMenu;
        this.menu = menu;
    }

    public static Consumer create(ConversationMenu conversationMenu, Menu menu) {
        return new SecondaryMenuBinder(conversationMenu, menu);
    }

    @Override
    public void accept(Object item) {
        ((ChatMenu) item).addMenuItem(menu, conversationMenu.conversations.indexOf(item));
    }
}
