/*
 * Holds one shared fallback factory for ServiceRegistry lookups of chat events; its create never
 * returns a value and always throws a RuntimeException with the message "Chat Events not found."
 */
package com.drabenex.crackme.chat.events.locator;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

/* Fails when no chat events have been registered. */
final class MissingChatEvents implements ServiceRegistry.Factory {

    private static final MissingChatEvents instance = new MissingChatEvents();

    private MissingChatEvents() { }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        throw new RuntimeException("Chat Events not found.");
    }

}
