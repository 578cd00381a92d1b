/*
 * The Consumer used by ConversationMenu.bindFilteredMenu. Each ChatMenu it receives adds itself to
 * the captured Menu, passing its index in the ConversationMenu's full list as found by indexOf, so
 * equal items share the first matching index.
 */
package com.drabenex.crackme.menu;

import android.view.Menu;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.options.ChatMenu;

final class PrimaryMenuBinder implements Consumer {

    private final ConversationMenu conversationMenu;
    private final Menu menu;

    private PrimaryMenuBinder(ConversationMenu conversationMenu, Menu menu) {
        this.conversationMenu = conversationMenu;
        this.menu = menu;
    }

    public static Consumer create(ConversationMenu conversationMenu, Menu menu) {
        return new PrimaryMenuBinder(conversationMenu, menu);
    }

    @Override
    public void accept(Object item) {
        ((ChatMenu) item).addMenuItem(menu, conversationMenu.conversations.indexOf(item));
    }
}
