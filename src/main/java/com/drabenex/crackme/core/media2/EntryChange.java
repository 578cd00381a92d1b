package com.drabenex.crackme.core.media2;

/**
 * A badge from the server: the number of unread messages of one conversation.
 */
public class EntryChange {

    private final String conversationId;
    private final String unread;

    public EntryChange(String conversationId, String unread) {
        this.conversationId = conversationId;
        this.unread = unread;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getUnread() {
        return Integer.parseInt(unread);
    }
}
