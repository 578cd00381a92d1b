/*
 * Gives ServiceRegistry a factory whose create builds a ChatStateParser with no arguments;
 * ServiceLocator.getChatStateParser passes the single getInstance object to its registry lookup.
 */
package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.ChatStateParser;

final class RemoteStoreFactory implements ServiceRegistry.Factory {
    private static final RemoteStoreFactory instance = new RemoteStoreFactory();

    private RemoteStoreFactory() {
        //Singleton pattern
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        return new ChatStateParser();
    }
}
