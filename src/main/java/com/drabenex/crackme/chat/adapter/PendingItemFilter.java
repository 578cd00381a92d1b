package com.drabenex.crackme.chat.adapter;

import com.c.a.a.g_2;
import com.drabenex.crackme.chat.model.ChatMessage;

final class PendingItemFilter implements g_2 {
    private static final PendingItemFilter instance = new PendingItemFilter();

    private PendingItemFilter() {
    }

    public static g_2 getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object t) {
        // Matches sent items from the current user; every sent item must be a ChatMessage for the
        // second cast.
        return ((ChatItem) t).isSent() && ((ChatMessage) t).isFromCurrentUser();
    }
}
