/*
 * Keeps a Uri from creation time and forwards it, together with each accepted Conversation, to the
 * presenter call access$9900.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

import com.drabenex.crackme.conversations.model.Conversation;

final class UriConversationSaver implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;
    /**
     * Set once; repeated accept() calls all reuse this Uri.
     */
    private final Uri uri;

    private UriConversationSaver(final ChatPresenter presenter, final Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter, final Uri uri) {
        return new UriConversationSaver(presenter, uri);
    }

    @Override
    public void accept(final Object value) {
        // Arguments go in the order presenter, Uri, then Conversation, and a wrong value type
        // fails at the cast.
        ChatPresenter.access$9900(presenter, uri, (Conversation) value);
    }
}
