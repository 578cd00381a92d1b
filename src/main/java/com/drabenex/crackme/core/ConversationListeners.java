package com.drabenex.crackme.core;

import com.drabenex.crackme.core.conversation.ConversationEvent;

/**
 * The callbacks a host registers with CrackmeBuilder under a key.
 */
public interface ConversationListeners {

    /**
     * Told the total number of unread conversations whenever it changes.
     */
    interface CountCallback {
        void onCount(int unreadConversations);
    }

    /**
     * Told of every change to a conversation: new message, typing, read, removal.
     */
    interface StatusListener {
        void onStatus(ConversationEvent event);
    }
}
