/*
 * Maps each ConversationEvent to the Optional returned by getConversationsSubject. In
 * subscribeToConversation it sits between ConversationActivePredicate and IsSettledPredicate, so
 * empty Optionals are dropped right after it. A null return would make RxJava's map signal a
 * NullPointerException.
 */
package com.drabenex.crackme.conversations.pipelines;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Function;

final class ParticipantsExtractor implements Function<ConversationEvent, com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation>> {

    private static final ParticipantsExtractor instance = new ParticipantsExtractor();

    private ParticipantsExtractor(){}

    public static Function<ConversationEvent, com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation>> getInstance() {
        return instance;
    }

    @Override
    public com.annimon.stream.Optional<com.drabenex.crackme.core.conversation.Conversation> apply(ConversationEvent event) throws Exception {
        return event.getConversationsSubject();
    }
}
