/*
 * Registry factory for the ContactSyncService entry, handed out as a single shared stateless
 * instance.
 */
package com.drabenex.crackme.core.action.factory;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.contactsync.ContactSyncService;
import com.drabenex.crackme.core.infrastructure.contactsync.SyncStanzaListener;

/**
 * Builds the ContactSyncService entry. The listener comes from ServiceLocator.getSyncStanzaListener,
 * which goes through the registry instead of constructing one here.
 */
final class ContactSyncFactory implements ServiceRegistry.Factory {
    private static final ContactSyncFactory instance = new ContactSyncFactory();

    private ContactSyncFactory() {}

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        final SyncStanzaListener processor = ServiceLocator.getSyncStanzaListener();
        // Wires the service to the one sync-token subject held by ServiceLocator, a connection,
        // the IQ sender and the settings subject. ConnectionProvider.createConnection is called on
        // every create, so each built service gets its own new connection.
        return new ContactSyncService(processor, ServiceLocator.getSyncTokenSubject(), ConnectionProvider.createConnection(), ConnectionProvider.getIqSender(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getSettingsSubject());
    }
}
