/*
 * The Consumer used by ConversationMenu.bindItem: for each ChatMenu it receives, it calls
 * prepareMenu with the Menu and MessageMedia captured at creation, so every option is given the
 * same menu and message.
 */
package com.drabenex.crackme.menu;

import android.view.Menu;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ItemMenuBinder implements Consumer {

    private final Menu menu;
    private final MessageMedia item;

    private ItemMenuBinder(Menu menu, MessageMedia messageMedia) {
        this.menu = menu;
        this.item = messageMedia;
    }

    public static Consumer create(Menu menu, MessageMedia messageMedia) {
        return new ItemMenuBinder(menu, messageMedia);
    }

    @Override
    public void accept(Object chatMenu) {
        ((ChatMenu) chatMenu).prepareMenu(menu, item);
    }
}
