package com.drabenex.crackme.chat.view;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import io.reactivex.functions.Consumer;

/**
 * Passes each item to ChatFragment.onMessage for the bound fragment. An item that is not an TextViewEditorActionEvent
 * fails the cast.
 */
final class ChatFragmentMessageConsumer implements Consumer {

    private final ChatFragment fragment;

    private ChatFragmentMessageConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(ChatFragment fragment) {
        return new ChatFragmentMessageConsumer(fragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ChatFragment.onMessage(fragment, (TextViewEditorActionEvent) obj);
    }
}
