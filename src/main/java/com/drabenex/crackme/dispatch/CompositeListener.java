/*
 * Combines the error, chat, conversation and connection callback interfaces into one type, which
 * AsyncListener both implements and wraps.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.ChatEvents;
import com.drabenex.crackme.conversations.callbacks2.ConversationsCallbacks;
import com.drabenex.crackme.core.connection.ConnectionEvents;

public interface CompositeListener
    extends ErrorListener, ChatEvents, ConversationsCallbacks, ConnectionEvents {

}
