package com.drabenex.crackme.chat.view;

import com.h.a.c.g_2;

import io.b.d.i_2;

/**
 * A stateless test that delegates to ChatFragment.shouldHandleEvent. One shared instance serves
 * every caller.
 */
final class ChatFragmentEventFilter implements i_2 {

    private static final ChatFragmentEventFilter instance = new ChatFragmentEventFilter();

    private ChatFragmentEventFilter() { }

    public static i_2 getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object obj) throws Exception {
        return ChatFragment.shouldHandleEvent((g_2) obj);
    }
}
