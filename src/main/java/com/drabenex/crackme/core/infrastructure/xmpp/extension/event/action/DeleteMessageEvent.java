package com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventType;

public class DeleteMessageEvent implements Event {

    private final String messageId;
    private final String date;

    /**
     * Takes the message id and the deletion date, as the event element carries them.
     */
    public DeleteMessageEvent(String messageId, String date) {
        this.messageId = messageId;
        this.date = date;
    }

    @Override
    public EventType getType() {
        return EventType.DELETE_MESSAGE;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getDate() {
        return date;
    }
}
