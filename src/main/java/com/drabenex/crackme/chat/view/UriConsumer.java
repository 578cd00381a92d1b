/*
 * Stream consumer that casts each accepted object to Uri and calls ChatFragment.handleUri with it
 * and the fragment fixed at creation. A non-Uri argument throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

import android.net.Uri;

final class UriConsumer implements com.annimon.stream.function.Consumer {
    private final ChatFragment fragment;

    private UriConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(ChatFragment fragment) {
        return new UriConsumer(fragment);
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleUri(fragment, (Uri) o);
    }
}
