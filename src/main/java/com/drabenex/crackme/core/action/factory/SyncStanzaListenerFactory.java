/*
 * Registry factory for SyncStanzaListener, handed out as one shared instance. ContactSyncFactory
 * gets its listener through ServiceLocator, which uses this factory.
 */
package com.drabenex.crackme.core.action.factory;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.contactsync.SyncStanzaListener;

final class SyncStanzaListenerFactory implements ServiceRegistry.Factory {
    private static final SyncStanzaListenerFactory instance = new SyncStanzaListenerFactory();

    private SyncStanzaListenerFactory() {}

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        // The listener's only dependency is the IQ sender from ConnectionProvider.
        return new SyncStanzaListener(ConnectionProvider.getIqSender());
    }
}
