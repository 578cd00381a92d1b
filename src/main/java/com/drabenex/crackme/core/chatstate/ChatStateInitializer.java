/*
 * Runnable singleton that, when run, makes ChatStateRegistry build its state map; the registry
 * passes it to executeIfAbsent on the first lookup.
 */
package com.drabenex.crackme.core.chatstate;

final class ChatStateInitializer implements Runnable {

    private static final ChatStateInitializer
            INSTANCE = new ChatStateInitializer();

    private ChatStateInitializer() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        ChatStateRegistry.initialize();
    }
}
