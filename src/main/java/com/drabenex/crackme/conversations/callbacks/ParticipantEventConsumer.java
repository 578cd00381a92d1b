package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.f_2;

/**
 * Routes events to onParticipantEvent. ParticipantLeaveConsumer has the same type, so mixing them
 * up compiles but calls the wrong presenter method.
 */
final class ParticipantEventConsumer implements f_2<ConversationEvent> {
    private final ConversationsPresenter owner;

    private ParticipantEventConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static f_2<ConversationEvent> create(ConversationsPresenter conversationsPresenter) {
        return new ParticipantEventConsumer(conversationsPresenter);
    }

    @Override
    public void a(ConversationEvent conversationEvent) throws Exception {
        owner.onParticipantEvent(conversationEvent);
    }
}
