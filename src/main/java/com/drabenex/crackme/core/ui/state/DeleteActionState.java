/*
 * Holds one EventType delete action with a map of string extras. The two predicates tell
 * conversation deletion from message deletion; any other action, or null, makes both false. Extras
 * are written and read by key, and an absent key reads as null.
 */
package com.drabenex.crackme.core.ui.state;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventType;

import java.util.HashMap;
import java.util.Map;

public class DeleteActionState {

    private Map<String, String> extras = new HashMap<>();

    private EventType action;

    public DeleteActionState(EventType action) {
        this.action = action;
    }

    /**
     * Accepts any key despite the parameter name; a key that was never put returns null.
     */
    public String getExtra(String conversationIdsExtra) {
        return extras.get(conversationIdsExtra);
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public boolean isDeleteConversation() {
        return EventType.DELETE_CONVERSATION.equals(action);
    }

    public boolean isDeleteMessage() {
        return EventType.DELETE_MESSAGE.equals(action);
    }
}
