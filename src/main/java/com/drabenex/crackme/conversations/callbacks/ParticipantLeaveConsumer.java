/*
 * RxJava Consumer of ConversationEvent that forwards each event unchanged to
 * owner.onParticipantLeft. It keeps only the presenter reference, and an exception thrown by the
 * presenter propagates out of accept.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Consumer;

final class ParticipantLeaveConsumer implements Consumer<ConversationEvent> {
    private final ConversationsPresenter owner;

    private ParticipantLeaveConsumer(ConversationsPresenter conversationsPresenter) {
        owner = conversationsPresenter;
    }

    public static Consumer<ConversationEvent> create(ConversationsPresenter conversationsPresenter) {
        return new ParticipantLeaveConsumer(conversationsPresenter);
    }

    @Override
    public void accept(ConversationEvent event) throws Exception {
        owner.onParticipantLeft(event);
    }
}
