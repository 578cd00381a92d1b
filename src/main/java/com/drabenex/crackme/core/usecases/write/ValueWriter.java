package com.drabenex.crackme.core.usecases.write;

import com.drabenex.crackme.core.infrastructure.xmpp.handlers.ChatStateSender;

import org.jivesoftware.smackx.chatstates.ChatState;

/**
 * Tells a contact that the user is typing or stopped typing.
 */
public class ValueWriter {

    private final ChatStateSender chatStateSender;

    public ValueWriter(ChatStateSender chatStateSender) {
        this.chatStateSender = chatStateSender;
    }

    public void write(ChatState state, String contactId) {
        chatStateSender.onChatStateChanged(state, contactId);
    }
}
