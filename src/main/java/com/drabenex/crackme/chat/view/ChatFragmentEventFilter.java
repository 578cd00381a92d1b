/*
 * Provides one shared, stateless predicate whose test casts each item to TextViewTextChangeEvent
 * and returns ChatFragment.shouldHandleEvent's answer; an item of another type throws
 * ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Predicate;

final class ChatFragmentEventFilter implements Predicate {

    private static final ChatFragmentEventFilter instance = new ChatFragmentEventFilter();

    private ChatFragmentEventFilter() { }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return ChatFragment.shouldHandleEvent((TextViewTextChangeEvent) obj);
    }
}
