package com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventType;

/**
 * Event of type DELETE_CONVERSATION. It carries the id of the conversation it refers to.
 */
public class DeleteConversationEvent implements Event {

    private final String conversationId;

    public DeleteConversationEvent(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public EventType getType() {
        return EventType.DELETE_CONVERSATION;
    }

    public String getConversationId() {
        return conversationId;
    }
}
