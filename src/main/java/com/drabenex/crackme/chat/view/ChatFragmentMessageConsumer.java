package com.drabenex.crackme.chat.view;

import com.h.a.c.i_2;

import io.b.d.f_2;

/**
 * Passes each item to ChatFragment.onMessage for the bound fragment. An item that is not an i_2
 * fails the cast.
 */
final class ChatFragmentMessageConsumer implements f_2 {

    private final ChatFragment fragment;

    private ChatFragmentMessageConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static f_2 create(ChatFragment fragment) {
        return new ChatFragmentMessageConsumer(fragment);
    }

    @Override
    public void a(Object obj) throws Exception {
        ChatFragment.onMessage(fragment, (i_2) obj);
    }
}
