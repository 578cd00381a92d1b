package com.drabenex.crackme.chat.view;

import com.h.a.c.e_2;

import io.b.d.f_2;

/**
 * Passes each item to ChatFragment.onStateChange for the bound fragment. An item that is not an
 * e_2 fails the cast.
 */
final class ChatFragmentStateConsumer implements f_2 {

    private final ChatFragment fragment;

    private ChatFragmentStateConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static f_2 create(ChatFragment fragment) {
        return new ChatFragmentStateConsumer(fragment);
    }

    @Override
    public void a(Object obj) throws Exception {
        ChatFragment.onStateChange(fragment, (e_2) obj);
    }
}
