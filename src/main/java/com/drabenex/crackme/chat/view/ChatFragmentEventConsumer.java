package com.drabenex.crackme.chat.view;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;

/**
 * Passes each item to ChatFragment.onEvent for the bound fragment. An item that is not a TextViewTextChangeEvent fails
 * the cast.
 */
final class ChatFragmentEventConsumer implements Consumer {

    private final ChatFragment fragment;

    private ChatFragmentEventConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(ChatFragment fragment) {
        return new ChatFragmentEventConsumer(fragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ChatFragment.onEvent(fragment, (TextViewTextChangeEvent) obj);
    }
}
