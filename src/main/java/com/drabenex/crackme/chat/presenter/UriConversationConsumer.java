/*
 * Holds a Uri, so that a Conversation accepted later reaches the presenter call access$8900
 * together with it.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

import com.drabenex.crackme.conversations.model.Conversation;

final class UriConversationConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;
    /**
     * Fixed at creation, so each accepted Conversation is paired with this same Uri.
     */
    private final Uri uri;

    private UriConversationConsumer(final ChatPresenter presenter, final Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter, final Uri uri) {
        return new UriConversationConsumer(presenter, uri);
    }

    @Override
    public void accept(final Object value) {
        // Arguments go in the order presenter, captured Uri, then the accepted Conversation.
        ChatPresenter.access$8900(presenter, uri, (Conversation) value);
    }
}
