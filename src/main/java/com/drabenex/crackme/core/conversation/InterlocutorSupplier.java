/*
 * Supplies a RuntimeException describing a failed interlocutor lookup but does not throw it. The
 * message is built only when get runs, so it shows the conversation id and the participant list as
 * they are at that moment.
 */
package com.drabenex.crackme.core.conversation;

final class InterlocutorSupplier implements com.annimon.stream.function.Supplier<RuntimeException> {

    private final Conversation conversation;

    private InterlocutorSupplier(Conversation conversation) {
        this.conversation = conversation;
    }

    public static com.annimon.stream.function.Supplier<RuntimeException> of(Conversation conversation) {
        return new InterlocutorSupplier(conversation);
    }

    @Override
    public RuntimeException get() {
        // For conversation c42 the message starts "getInterlocutor for conversation c42 failed,
        // participants are", followed by the string form of the participants.
        return new RuntimeException("getInterlocutor for conversation " + conversation.getConversationId()
                + " failed, participants are " + conversation.getParticipants());
    }
}
