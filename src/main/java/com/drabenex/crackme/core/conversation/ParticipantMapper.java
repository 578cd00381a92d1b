/*
 * Identity mapping for participants, kept as one stateless shared instance; apply returns its
 * argument unchanged, so a mapped stream holds the same objects.
 */
package com.drabenex.crackme.core.conversation;

final class ParticipantMapper implements com.annimon.stream.function.Function<Participant, Participant> {

    private static final ParticipantMapper INSTANCE = new ParticipantMapper();

    private ParticipantMapper() {
    }

    public static com.annimon.stream.function.Function<Participant, Participant> getInstance() {
        return INSTANCE;
    }

    @Override
    public Participant apply(Participant subject) {
        return subject;
    }
}
