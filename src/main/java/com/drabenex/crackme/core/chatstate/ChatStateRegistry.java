package com.drabenex.crackme.core.chatstate;

import com.c.a.f_2;

import java.util.HashMap;

import org.jivesoftware.smackx.chatstates.ChatState;

/**
 * Maps chat-state names to Smack ChatState values. Only "composing" and "paused" are registered.
 */
public class ChatStateRegistry {

    private static f_2<HashMap<String, ChatState>>
            STATES = f_2.a();

    /**
     * Replaces STATES with a holder around a freshly built map. Runs through ChatStateInitializer.
     */
    private static void buildStates() {
        HashMap<String, ChatState> states = new HashMap<>();
        states.put("composing", ChatState.composing);
        states.put("paused", ChatState.paused);
        STATES = f_2.a(states);
    }

    // The state map is built on the first lookup.
    public static ChatState getChatState(String namespace) {
        STATES.a(ChatStateInitializer.getInstance());
        return STATES.b().get(namespace);
    }

    static void initialize() {
        buildStates();
    }
}
