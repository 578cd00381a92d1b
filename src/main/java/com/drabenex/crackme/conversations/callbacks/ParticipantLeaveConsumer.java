package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.b.d.f_2;

/**
 * Routes events to onParticipantLeave rather than onParticipantEvent. Both accept
 * ConversationEvent, so only the chosen class decides which handler runs.
 */
final class ParticipantLeaveConsumer implements f_2<ConversationEvent> {
    private final ConversationsPresenter owner;

    private ParticipantLeaveConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static f_2<ConversationEvent> create(ConversationsPresenter conversationsPresenter) {
        return new ParticipantLeaveConsumer(conversationsPresenter);
    }

    @Override
    public void a(ConversationEvent event) throws Exception {
        owner.onParticipantLeave(event);
    }
}
