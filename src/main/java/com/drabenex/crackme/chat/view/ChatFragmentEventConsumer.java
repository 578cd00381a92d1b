package com.drabenex.crackme.chat.view;

import com.h.a.c.g_2;

import io.b.d.f_2;

/**
 * Passes each item to ChatFragment.onEvent for the bound fragment. An item that is not a g_2 fails
 * the cast.
 */
final class ChatFragmentEventConsumer implements f_2 {

    private final ChatFragment fragment;

    private ChatFragmentEventConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static f_2 create(ChatFragment fragment) {
        return new ChatFragmentEventConsumer(fragment);
    }

    @Override
    public void a(Object obj) throws Exception {
        ChatFragment.onEvent(fragment, (g_2) obj);
    }
}
