package com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventType;

/**
 * Event of type DELETE_CONVERSATION. It carries the deletion date; the conversation is the sender.
 */
public class DeleteConversationEvent implements Event {

    private final String date;

    public DeleteConversationEvent(String date) {
        this.date = date;
    }

    @Override
    public EventType getType() {
        return EventType.DELETE_CONVERSATION;
    }

    public String getDate() {
        return date;
    }
}
