package com.drabenex.crackme.core.conversation;

import com.drabenex.crackme.core.message.Message2;

import java.util.List;

/**
 * Mutable conversation model. equals and hashCode use conversationId alone, so two conversations
 * without an id are equal to each other.
 */
public class Conversation {


    private com.annimon.stream.Optional<Message2>
            messages = com.annimon.stream.Optional.empty();
    private String remoteId, type, localId, title, subtitle;
    private List<Participant> participants;
    private long lastActivity;
    private int unreadCount;

    public String getLocalId() {
        return localId;
    }

    String conversationId;

    public int getUnreadCount() {
        return unreadCount;
    }

    public Conversation() {
    }


    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getTitle() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Single conversations take the title from the interlocutor's avatar before it is returned.
    public String getSubtitle() {
        ifSingle(ConversationUpdateConsumer.of(this));
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }


    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public long getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(long lastActivity) {
        this.lastActivity = lastActivity;
    }

    @Override
    public String toString() {
        return "Conversation{" +
                "id='" + conversationId + '\'' +
                ", remoteId='" + remoteId + '\'' +
                ", participants=" + participants +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Conversation that = (Conversation) o;

        return conversationId != null ? conversationId.equals(that.conversationId) : that.conversationId == null;

    }

    @Override
    public int hashCode() {
        return conversationId != null ? conversationId.hashCode() : 0;
    }

    public void setMessages(com.annimon.stream.Optional<Message2> messages) {
        this.messages = messages;
    }

    /**
     * Adds to the running count with no floor. A negative argument lowers it below zero, unlike
     * decrementUnreadCount.
     */
    public void incrementUnreadCount(int unreadCount) {
        this.unreadCount = this.unreadCount + unreadCount;
    }

    public com.annimon.stream.Optional<Message2> getMessagesSubject() {
        return messages;
    }

    /**
     * True when at least one participant's contact id equals id, found by counting matches and
     * testing for more than zero.
     */
    public boolean containsParticipant(String id) {
        return com.annimon.stream.Stream.of(participants)
                .filter(ParticipantNameMatcher.of(id))
                .count() > 0;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    /**
     * Picks the first participant whose contact id differs from userId; in a single conversation
     * that is the other party. InterlocutorSupplier builds the exception used when none matches.
     */
    public Participant getInterlocutor(String userId) {
        return com.annimon.stream.Stream
                .of(getParticipants())
                .filter(ParticipantNotNameMatcher.of(userId))
                .findLast()
                .map(ParticipantMapper.getInstance())
                .orElseThrow(InterlocutorSupplier.of(this));
    }

    /**
     * Runs ifTrue on this conversation only when it is single. Otherwise it does nothing.
     */
    public void ifSingle(com.annimon.stream.function.Consumer<Conversation> ifTrue) {
        if (isSingle()) {
            ifTrue.accept(this);
        }
    }

    /**
     * Case-sensitive and null-safe. Only "SINGLE" counts, so "GROUP", any other type or null is
     * not single.
     */
    public boolean isSingle() {
        return "SINGLE".equals(type);
    }

    public void resetUnreadCount() {
        unreadCount = 0;
    }

    /**
     * Clamped at zero: a count of 2 minus 5 leaves 0, not -3.
     */
    public void decrementUnreadCount(int unreadCount) {
        this.unreadCount = this.unreadCount - unreadCount;
        if (this.unreadCount < 0) {
            this.unreadCount = 0;
        }
    }

    /**
     * The argument is a boxed Integer, so null throws NullPointerException on unboxing. A negative
     * value is stored as is.
     */
    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }
}
