/*
 * Resolves the ChatEvents sink by asking ServiceRegistry for the CompositeListener entry, passing
 * MissingChatEvents as the factory, whose create always throws.
 */
package com.drabenex.crackme.chat.events.locator;

import com.drabenex.crackme.chat.events.ChatEvents;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.dispatch.CompositeListener;

public class ChatEventsLocator {

    public static ChatEvents locate() {
        return ServiceRegistry.get(CompositeListener.class, MissingChatEvents.getInstance());
    }

}
