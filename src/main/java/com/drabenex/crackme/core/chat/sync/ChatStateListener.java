/*
 * Declares a callback for Smack chat state changes paired with a string.
 */
package com.drabenex.crackme.core.chat.sync;

import org.jivesoftware.smackx.chatstates.ChatState;

public interface ChatStateListener {
    void onChatStateChanged(ChatState chatState, String s);
}
