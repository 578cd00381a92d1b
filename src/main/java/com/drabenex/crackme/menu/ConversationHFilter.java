package com.drabenex.crackme.menu;

import com.c.a.a.g_2;
import com.drabenex.crackme.chat.options.ChatMenu;

/**
 * Keeps only options that report themselves dismissible. It is stateless, so one shared instance
 * serves every call.
 */
final class ConversationHFilter implements g_2{

    private static final ConversationHFilter INSTANCE = new ConversationHFilter();

    private ConversationHFilter(){}

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object conversation) {
        return ((ChatMenu) conversation).isDismissible();
    }
}
