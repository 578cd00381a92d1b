package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.media3.MessageMedia;

/**
 * Media wrapper that lets a conversation row be handed to chat menu actions.
 */
public class ConversationSummary implements MessageMedia {

    private String path;
    private Contact contact;

    public ConversationSummary(String path, Contact contact) {
        this.path = path;
        this.contact = contact;
    }

    /**
     * The path holds the conversation id, not a file path.
     */
    public static MessageMedia fromConversation(Conversation conversation) {
        return new ConversationSummary(conversation.getId(), conversation.getContact());
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Contact getContent() {
        return contact;
    }

    @Override
    public boolean isLocal() {
        return contact.isFriend();
    }

    @Override
    public String getName() {
        return getContent().getId();
    }

    public static MessageMedia create(String path, Contact contact) {
        return new ConversationSummary(path, contact);
    }
}
