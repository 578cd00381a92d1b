/*
 * Immutable record of one chat-state notification, holding the sender, a body and the Smack
 * ChatState.
 */
package com.drabenex.crackme.core.chatstate;

import org.jivesoftware.smackx.chatstates.ChatState;

public class ChatStateUpdate {

    private final String from, body;
    private final ChatState state;

    public ChatStateUpdate(String from, String body, ChatState state) {
        this.from = from;
        this.body = body;
        this.state = state;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Only ChatState.composing gives true, so paused and every other state give false; an update
     * built with a null state throws NullPointerException here.
     */
    public boolean isComposing() {
        return state.equals(ChatState.composing);
    }
}
