/*
 * Singleton factory that ContactModule hands to ServiceRegistry so the registry can build the
 * ContactsDatabase used as the local contact source and repository.
 */
package com.drabenex.crackme.core.contact;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.database2.ContactsDatabase;

final class ClientFactory implements ServiceRegistry.Factory {

    private static final ClientFactory INSTANCE = new ClientFactory();

    private ClientFactory() {

    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Each call builds a new ContactsDatabase with no arguments.
        return new ContactsDatabase();
    }
}
