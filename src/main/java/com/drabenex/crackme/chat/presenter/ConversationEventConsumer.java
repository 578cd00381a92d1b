/*
 * Keeps one MessageMedia event from creation time and calls onConversationEvent with that event
 * and each received Conversation, so every conversation is handled against the event the consumer
 * was built for.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ConversationEventConsumer implements Consumer {

    private final ChatPresenter presenter;
    private final MessageMedia event;

    private ConversationEventConsumer(ChatPresenter presenter, MessageMedia event) {
        this.presenter = presenter;
        this.event = event;
    }

    public static Consumer create(ChatPresenter presenter, MessageMedia event) {
        return new ConversationEventConsumer(presenter, event);
    }

    @Override
    public void accept(Object o) {
        presenter.onConversationEvent(event, (Conversation) o);
    }

}
