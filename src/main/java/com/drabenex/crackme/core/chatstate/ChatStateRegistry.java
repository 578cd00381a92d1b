/*
 * Maps chat-state names to Smack ChatState values through a static map that getChatState builds
 * lazily by running ChatStateInitializer, which calls initialize and then buildStates.
 */
package com.drabenex.crackme.core.chatstate;

import com.annimon.stream.Optional;

import java.util.HashMap;

import org.jivesoftware.smackx.chatstates.ChatState;

public class ChatStateRegistry {

    private static Optional<HashMap<String, ChatState>>
            STATES = Optional.empty();

    private static void buildStates() {
        HashMap<String, ChatState> states = new HashMap<>();
        states.put("composing", ChatState.composing);
        states.put("paused", ChatState.paused);
        STATES = Optional.of(states);
    }

    // The state map is built on the first lookup.
    public static ChatState getChatState(String namespace) {
        STATES.executeIfAbsent(ChatStateInitializer.getInstance());
        // Reads the static field again rather than reusing the Optional checked above, because the
        // initializer replaces STATES with a new Optional; a name outside the map, such as
        // "active", gives null from HashMap.get.
        return STATES.get().get(namespace);
    }

    static void initialize() {
        buildStates();
    }
}
