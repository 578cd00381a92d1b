/*
 * Immutable pair of a conversation id and a user id; both strings are stored exactly as given,
 * with no null or format checks.
 */
package com.drabenex.crackme.chat.events.model;

public class ConversationKey {
    private final String conversationId;
    private final String userId;

    public ConversationKey(String conversationId, String userId) {
        this.conversationId = conversationId;
        this.userId = userId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getUserId() {
        return userId;
    }
}
