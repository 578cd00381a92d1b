/*
 * Consumer bound to a fragment and a Uri. Each accepted String is passed, together with both, to
 * ChatFragment.handleUriString.
 */
package com.drabenex.crackme.chat.view;

import android.net.Uri;

final class UriStringConsumer implements com.annimon.stream.function.Consumer {

    private final ChatFragment fragment;
    /**
     * The Uri is fixed at creation, so every string this instance accepts is paired with the same
     * Uri.
     */
    private final Uri uri;

    private UriStringConsumer(final ChatFragment fragment,
                              final Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    public static com.annimon.stream.function.Consumer create(final ChatFragment fragment,
                                       final Uri uri) {
        return new UriStringConsumer(fragment, uri);
    }

    @Override
    public void accept(final Object arg) {
        ChatFragment.handleUriString(fragment, uri, (String) arg);
    }
}
