package com.drabenex.crackme.chat.view;

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.functions.Consumer;

/**
 * Passes each item to ChatFragment.onStateChange for the bound fragment. An item that is not an
 * TextViewAfterTextChangeEvent fails the cast.
 */
final class ChatFragmentStateConsumer implements Consumer {

    private final ChatFragment fragment;

    private ChatFragmentStateConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(ChatFragment fragment) {
        return new ChatFragmentStateConsumer(fragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ChatFragment.onStateChange(fragment, (TextViewAfterTextChangeEvent) obj);
    }
}
