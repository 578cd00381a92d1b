package com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventType;

public class DeleteMessageEvent implements Event {

    private final String messageId;
    private final String conversationId;

    /**
     * Takes the conversation id first and the message id second, the reverse of the field order.
     * Swapping arguments mixes up the ids without any error.
     */
    public DeleteMessageEvent(String conversationId, String messageId) {
        this.messageId = messageId;
        this.conversationId = conversationId;
    }

    @Override
    public EventType getType() {
        return EventType.DELETE_MESSAGE;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
