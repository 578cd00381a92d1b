/*
 * Predicate that keeps the participants whose contact id differs from the captured string, the
 * negation of ParticipantNameMatcher; filtering with the session user's id leaves the other
 * participants.
 */
package com.drabenex.crackme.core.conversation;

final class ParticipantNotNameMatcher implements com.annimon.stream.function.Predicate<Participant> {

    private final String name;

    private ParticipantNotNameMatcher(String name) {
        this.name = name;
    }

    public static com.annimon.stream.function.Predicate<Participant> of(String name) {
        return new ParticipantNotNameMatcher(name);
    }

    @Override
    public boolean test(Participant participant) {
        // Negates isContactId, so a null captured string still throws rather than matching.
        return !participant.isContactId(name);
    }
}
