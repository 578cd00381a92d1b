/*
 * Collects stream elements into a list given at creation, casting each one to ChatMessage before
 * adding it.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.model.ChatMessage;

import java.util.List;

final class ListAdder implements com.annimon.stream.function.Consumer {

    /**
     * Owned by the caller and changed in place, so the caller sees every addition and must supply
     * a list that supports add().
     */
    private final List items;

    private ListAdder(final List items) {
        this.items = items;
    }

    public static com.annimon.stream.function.Consumer of(final List items) {
        return new ListAdder(items);
    }

    @Override
    public void accept(final Object chatMessage) {
        // An element that is not a ChatMessage throws ClassCastException, and that element is not
        // added.
        items.add((ChatMessage) chatMessage);
    }
}
