package com.drabenex.crackme.menu;

import com.c.a.a.g_2;
import com.drabenex.crackme.chat.options.ChatMenu;

/**
 * Keeps only options with delete enabled. It is stateless, so one shared instance serves every
 * call.
 */
final class ConversationGFilter implements g_2 {

    private static final ConversationGFilter INSTANCE = new ConversationGFilter();

    private ConversationGFilter() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object conversation) {
        return ((ChatMenu) conversation).isDeleteEnabled();
    }
}
