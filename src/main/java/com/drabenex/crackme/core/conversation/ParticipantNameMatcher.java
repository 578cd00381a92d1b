/*
 * Predicate that keeps the participants whose contact id equals the captured string;
 * ParticipantNotNameMatcher is its exact negation, so together the two split a participant list.
 */
package com.drabenex.crackme.core.conversation;

final class ParticipantNameMatcher implements com.annimon.stream.function.Predicate<Participant> {

    private final String name;

    private ParticipantNameMatcher(String name) {
        this.name = name;
    }

    public static com.annimon.stream.function.Predicate<Participant> of(String name) {
        return new ParticipantNameMatcher(name);
    }

    @Override
    public boolean test(Participant participant) {
        // A null captured string throws NullPointerException from isContactId.
        return participant.isContactId(name);
    }
}
