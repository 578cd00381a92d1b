/*
 * Fluent builder that collects conversation fields and copies them into a new Conversation in
 * build. Every setter returns this for chaining, and build can follow any subset of them, leaving
 * the unset fields at their defaults: null strings, an empty participant list, an empty message
 * Optional and zero numbers.
 */
package com.drabenex.crackme.core.conversation;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.message.Message2;

import java.util.ArrayList;
import java.util.List;

public class ConversationBuilder {

    /**
     * title and subtitle have no setter in this class, so build always passes null for them.
     */
    private String conversationId, type, localId, title, subtitle;
    /**
     * Participants accumulate in call order, so adding the same participant twice adds it twice.
     */
    private List<Participant> participants = new ArrayList<>();
    private Optional<Message2> messages = Optional.empty();
    private long lastActivity;
    private int unreadCount;

    public Conversation build() {
        Conversation conversation = new Conversation();
        conversation.setLocalId(localId);
        conversation.setConversationId(conversationId);
        conversation.setParticipants(participants);
        conversation.setSubtitle(subtitle);
        conversation.setTitle(title);
        conversation.setType(type);
        // The remote id is taken from conversationId as well, so both ids are equal in the result.
        conversation.setRemoteId(conversationId);
        conversation.setMessages(messages);
        conversation.setLastActivity(lastActivity);
        // The unread count is applied as an increment on the new Conversation rather than set;
        // without a setUnreadCount call the increment is 0.
        conversation.incrementUnreadCount(unreadCount);
        return conversation;
    }

    public ConversationBuilder setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public ConversationBuilder addParticipant(Participant participant) {
        participants.add(participant);
        return this;
    }

    public ConversationBuilder setLocalId(String localId) {
        this.localId = localId;
        return this;
    }

    /**
     * single, group and setType all write the same field, so the last call wins; if none is
     * called, type stays null.
     */
    public ConversationBuilder single() {
        type = "SINGLE";
        return this;
    }

    public ConversationBuilder setMessages(Optional<Message2> messages) {
        this.messages = messages;
        return this;
    }

    public ConversationBuilder setLastActivity(long lastActivity) {
        this.lastActivity = lastActivity;
        return this;
    }

    public ConversationBuilder group() {
        type = "GROUP";
        return this;
    }

    public ConversationBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public ConversationBuilder setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        return this;
    }
}
