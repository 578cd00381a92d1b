/*
 * Captures an AudioPlayerEvent, so that a Conversation accepted later is passed to the presenter
 * together with that event.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;

final class SessionConversationConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;
    /**
     * Set once in the constructor; every accept() call pairs its Conversation with this same
     * event.
     */
    private final AudioPlayerEvent session;

    private SessionConversationConsumer(final ChatPresenter presenter,
                                        final AudioPlayerEvent session) {
        this.presenter = presenter;
        this.session = session;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter, final AudioPlayerEvent session) {
        return new SessionConversationConsumer(presenter, session);
    }

    @Override
    public void accept(final Object value) {
        // The arguments go in the order presenter, event, then Conversation; a value that is not a
        // Conversation throws ClassCastException.
        ChatPresenter.access$9700(presenter, session, (Conversation) value);
    }
}
