/*
 * Builds the ChatStateSender returned by ServiceModule.getChatStateSender(), through a single
 * factory instance passed to ServiceRegistry.get.
 */
package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.ChatStateSender;

final class StorageProviderFactory implements ServiceRegistry.Factory {

    private static final StorageProviderFactory INSTANCE = new StorageProviderFactory();

    private StorageProviderFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // This takes a connection from createConnection() rather than the IQ sender, plus the
        // chat-state listener, parser and update subject from ServiceLocator, in constructor
        // order.
        return new ChatStateSender(ConnectionProvider.createConnection(),
                ServiceLocator.getChatStateListener(),
                ServiceLocator.getChatStateParser(),
                ServiceLocator.getChatStateUpdateSubject());
    }
}
