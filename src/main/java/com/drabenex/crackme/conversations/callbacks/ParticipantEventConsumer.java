/*
 * RxJava Consumer of ConversationEvent that forwards each event to owner.onConversationDeleted.
 * ParticipantLeaveConsumer takes the same type but calls onParticipantLeft, so the choice of
 * consumer decides which presenter handler runs.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Consumer;

final class ParticipantEventConsumer implements Consumer<ConversationEvent> {
    private final ConversationsPresenter owner;

    private ParticipantEventConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static Consumer<ConversationEvent> create(ConversationsPresenter conversationsPresenter) {
        return new ParticipantEventConsumer(conversationsPresenter);
    }

    @Override
    public void accept(ConversationEvent conversationEvent) throws Exception {
        owner.onConversationDeleted(conversationEvent);
    }
}
