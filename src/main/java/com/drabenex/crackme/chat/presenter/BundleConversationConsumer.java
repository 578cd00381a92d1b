/*
 * Binds a presenter and a Bundle when created, so that Conversation values arriving later from a
 * stream can each be handed to the presenter together with that same Bundle.
 */
package com.drabenex.crackme.chat.presenter;

import android.os.Bundle;

import com.drabenex.crackme.conversations.model.Conversation;

final class BundleConversationConsumer implements com.annimon.stream.function.Consumer {

    private final Bundle bundle;
    private final ChatPresenter presenter;

    private BundleConversationConsumer(final ChatPresenter presenter, final Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter, final Bundle bundle) {
        return new BundleConversationConsumer(presenter, bundle);
    }

    @Override
    public void accept(final Object value) {
        // Every accepted Conversation is paired with the Bundle given to of(); the wrapper never
        // replaces it.
        ChatPresenter.access$10700(presenter, bundle, (Conversation) value);
    }
}
