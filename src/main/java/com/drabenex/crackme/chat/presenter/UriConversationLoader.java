/*
 * Captures a Uri when built and, for each Conversation it later accepts, calls the presenter's
 * access$10000 with both values.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

import com.drabenex.crackme.conversations.model.Conversation;

final class UriConversationLoader implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;
    /**
     * Final and set in the constructor, so every call uses the Uri given to of().
     */
    private final Uri uri;

    private UriConversationLoader(final ChatPresenter presenter, final Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter, final Uri uri) {
        return new UriConversationLoader(presenter, uri);
    }

    @Override
    public void accept(final Object value) {
        // A value that is not a Conversation throws ClassCastException before the presenter runs.
        ChatPresenter.access$10000(presenter, uri, (Conversation) value);
    }
}
